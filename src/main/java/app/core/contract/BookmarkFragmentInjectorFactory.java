/*
 * Checks the fragment handed in and wraps the activity subcomponent in a new
 * BookmarkFragmentInjector for it.
 */
package app.core.contract;

import dagger.android.AndroidInjector;

import com.mv.bookmark.fragment.BookmarkFragment;

/** Creates the injector for a {@link BookmarkFragment}. */
public final class BookmarkFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
    public final MainActivitySubcomponent component;

    public BookmarkFragmentInjectorFactory(MainActivitySubcomponent component, MainActivitySubcomponentProvider provider) {
        this.component=component;
    }

    @Override
    public AndroidInjector<Object> create(Object instance) {
        // A fragment of another type fails this cast; a null passes it and is rejected by the
        // check below with a NullPointerException.
        BookmarkFragment fragment = (BookmarkFragment) instance;
        if (fragment == null) {
            throw new NullPointerException();
        }
        return new BookmarkFragmentInjector(component, fragment);
    }

}
