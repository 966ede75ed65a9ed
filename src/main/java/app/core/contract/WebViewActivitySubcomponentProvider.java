package app.core.contract;

/** Provides {@link WebViewActivityInjectorFactory} instances. */
public class WebViewActivitySubcomponentProvider implements j.a.a {
    public final AppComponent component;

    public WebViewActivitySubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new WebViewActivityInjectorFactory(component, null);
    }
}
