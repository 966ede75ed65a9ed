/*
 * Checks the fragment handed in and wraps the activity subcomponent in a new
 * CommentFragmentInjector for it.
 */
package app.core.contract;

import dagger.android.AndroidInjector;

import com.mv.bookmark.fragment.CommentFragment;

/** Creates the injector for a {@link CommentFragment}. */
public final class CommentFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
    public final MainActivitySubcomponent component;

    public CommentFragmentInjectorFactory(MainActivitySubcomponent component, MainActivitySubcomponentProvider provider) {
        this.component=component;
    }

    @Override
    public AndroidInjector<Object> create(Object instance) {
        CommentFragment fragment = (CommentFragment) instance;
        // A null fragment gets through the cast without error, so this check is what rejects it
        // before an injector is built.
        if (fragment == null) {
            throw new NullPointerException();
        }
        return new CommentFragmentInjector(component, fragment);
    }

}
