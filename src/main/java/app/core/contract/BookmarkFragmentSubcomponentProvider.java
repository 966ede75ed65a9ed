package app.core.contract;

/** Provides {@link BookmarkFragmentInjectorFactory} instances. */
public class BookmarkFragmentSubcomponentProvider implements j.a.a {
    public final MainActivitySubcomponent component;

    public BookmarkFragmentSubcomponentProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new BookmarkFragmentInjectorFactory(component, null);
    }
}
