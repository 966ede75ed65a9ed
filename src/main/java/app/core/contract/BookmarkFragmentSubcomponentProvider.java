/*
 * Hands out a new BookmarkFragmentInjectorFactory on every get(), each tied to the same activity
 * subcomponent; nothing is cached between calls.
 */
package app.core.contract;

import javax.inject.Provider;

/** Provides {@link BookmarkFragmentInjectorFactory} instances. */
public class BookmarkFragmentSubcomponentProvider implements Provider {
    public final MainActivitySubcomponent component;

    public BookmarkFragmentSubcomponentProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new BookmarkFragmentInjectorFactory(component, null);
    }
}
