package app.core.contract;

/** Provides {@link MainActivityInjectorFactory} instances. */
public class MainActivitySubcomponentProvider implements j.a.a {
    public final AppComponent component;

    public MainActivitySubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new MainActivityInjectorFactory(component, null);
    }
}
