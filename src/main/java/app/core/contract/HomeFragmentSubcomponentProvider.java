package app.core.contract;

/** Provides {@link HomeFragmentInjectorFactory} instances. */
public class HomeFragmentSubcomponentProvider implements j.a.a {
    public final MainActivitySubcomponent component;

    public HomeFragmentSubcomponentProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new HomeFragmentInjectorFactory(component, null);
    }
}
