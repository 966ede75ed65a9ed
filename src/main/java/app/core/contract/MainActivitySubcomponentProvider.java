/*
 * Hands out a new MainActivityInjectorFactory on every get(), each bound to the same application
 * component.
 */
package app.core.contract;

import javax.inject.Provider;

/** Provides {@link MainActivityInjectorFactory} instances. */
public class MainActivitySubcomponentProvider implements Provider {
    public final AppComponent component;

    public MainActivitySubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new MainActivityInjectorFactory(component, null);
    }
}
