/*
 * Hands out a new SettingFragmentInjectorFactory on every get(), each bound to the same activity
 * subcomponent; no factory is reused between calls.
 */
package app.core.contract;

import javax.inject.Provider;

/** Provides {@link SettingFragmentInjectorFactory} instances. */
public class SettingFragmentSubcomponentProvider implements Provider {
    public final MainActivitySubcomponent component;

    public SettingFragmentSubcomponentProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new SettingFragmentInjectorFactory(component, null);
    }
}
