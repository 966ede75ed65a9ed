/*
 * Hands out a new WebViewActivityInjectorFactory on every get(), each bound to the same
 * application component.
 */
package app.core.contract;

import javax.inject.Provider;

/** Provides {@link WebViewActivityInjectorFactory} instances. */
public class WebViewActivitySubcomponentProvider implements Provider {
    public final AppComponent component;

    public WebViewActivitySubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new WebViewActivityInjectorFactory(component, null);
    }
}
