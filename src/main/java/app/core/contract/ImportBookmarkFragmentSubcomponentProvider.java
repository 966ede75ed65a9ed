/*
 * Hands out a new ImportBookmarkFragmentInjectorFactory on every get(), each bound to the same
 * activity subcomponent, so no factory is shared between calls.
 */
package app.core.contract;

import javax.inject.Provider;

/** Provides {@link ImportBookmarkFragmentInjectorFactory} instances. */
public class ImportBookmarkFragmentSubcomponentProvider implements Provider {
    public final MainActivitySubcomponent component;

    public ImportBookmarkFragmentSubcomponentProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ImportBookmarkFragmentInjectorFactory(component, null);
    }
}
