/*
 * Hands out a new CommentFragmentInjectorFactory on every get(), each tied to the same activity
 * subcomponent; nothing is cached between calls.
 */
package app.core.contract;

import javax.inject.Provider;

/** Provides {@link CommentFragmentInjectorFactory} instances. */
public class CommentFragmentSubcomponentProvider implements Provider {
    public final MainActivitySubcomponent component;

    public CommentFragmentSubcomponentProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new CommentFragmentInjectorFactory(component, null);
    }
}
