/*
 * Fills a CommentFragment's viewModelFactory and prefs fields from the application component's
 * providers, reached through the MainActivitySubcomponent held here. Both providers return one
 * shared object.
 */
package app.core.contract;

import dagger.android.AndroidInjector;

import com.mv.bookmark.fragment.CommentFragment;

/** Injects the fields of a {@link CommentFragment}. */
public final class CommentFragmentInjector implements AndroidInjector<Object> {
    public final MainActivitySubcomponent component;

    public CommentFragmentInjector(MainActivitySubcomponent component, CommentFragment instance) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // Any other type fails this cast with ClassCastException.
        injectCommentFragment((CommentFragment) instance);
    }

    private CommentFragment injectCommentFragment(CommentFragment instance) {
        instance.viewModelFactory = component.appComponent.viewModelFactoryProvider.get();
        instance.prefs = component.appComponent.settingsProvider.get();
        return instance;
    }
}
