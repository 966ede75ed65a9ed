/*
 * Hands out a new HomeFragmentInjectorFactory on every get(), each bound to the same activity
 * subcomponent; no factory is reused.
 */
package app.core.contract;

import javax.inject.Provider;

/** Provides {@link HomeFragmentInjectorFactory} instances. */
public class HomeFragmentSubcomponentProvider implements Provider {
    public final MainActivitySubcomponent component;

    public HomeFragmentSubcomponentProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new HomeFragmentInjectorFactory(component, null);
    }
}
