package app.core.contract;

/** Provides {@link CommentFragmentInjectorFactory} instances. */
public class CommentFragmentSubcomponentProvider implements j.a.a {
    public final MainActivitySubcomponent component;

    public CommentFragmentSubcomponentProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new CommentFragmentInjectorFactory(component, null);
    }
}
