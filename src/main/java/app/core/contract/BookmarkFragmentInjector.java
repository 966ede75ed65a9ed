package app.core.contract;

import com.mv.bookmark.fragment.BookmarkFragment;

/** Injects the fields of a {@link BookmarkFragment}. */
public final class BookmarkFragmentInjector implements h.b.b {
    public final MainActivitySubcomponent component;

    public BookmarkFragmentInjector(MainActivitySubcomponent component, BookmarkFragment instance) {
        this.component = component;
    }

    @Override
    public void a(Object instance) {
        // The instance passed here must be a BookmarkFragment, or the cast throws.
        injectBookmarkFragment((BookmarkFragment) instance);
    }

    private BookmarkFragment injectBookmarkFragment(BookmarkFragment instance) {
        ((BookmarkFragment) instance).prefs=component.appComponent.settingsProvider.get();
        return instance;
    }
}
