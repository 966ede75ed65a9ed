/*
 * Fills a BookmarkFragment's prefs field with the DataManager from the application component,
 * reached through the MainActivitySubcomponent held here.
 */
package app.core.contract;

import dagger.android.AndroidInjector;

import com.mv.bookmark.fragment.BookmarkFragment;

/** Injects the fields of a {@link BookmarkFragment}. */
public final class BookmarkFragmentInjector implements AndroidInjector<Object> {
    public final MainActivitySubcomponent component;

    public BookmarkFragmentInjector(MainActivitySubcomponent component, BookmarkFragment instance) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // The cast throws ClassCastException for any other type, so this injector must only be
        // used for BookmarkFragment.
        injectBookmarkFragment((BookmarkFragment) instance);
    }

    private BookmarkFragment injectBookmarkFragment(BookmarkFragment instance) {
        instance.prefs = component.appComponent.settingsProvider.get();
        return instance;
    }
}
