/*
 * Checks the fragment handed in and builds an ImportBookmarkFragmentInjector that shares this
 * factory's activity subcomponent.
 */
package app.core.contract;

import dagger.android.AndroidInjector;

import com.mv.bookmark.fragment.ImportBookmarkFragment;

/** Creates the injector for an {@link ImportBookmarkFragment}. */
public final class ImportBookmarkFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
    public final MainActivitySubcomponent component;

    public ImportBookmarkFragmentInjectorFactory(MainActivitySubcomponent component, MainActivitySubcomponentProvider provider) {
        this.component=component;
    }

    @Override
    public AndroidInjector<Object> create(Object instance) {
        ImportBookmarkFragment fragment = (ImportBookmarkFragment) instance;
        // The cast above lets null through, so this check is what stops a null fragment from
        // getting an injector.
        if (fragment == null) {
            throw new NullPointerException();
        }
        return new ImportBookmarkFragmentInjector(component, fragment);
    }

}
