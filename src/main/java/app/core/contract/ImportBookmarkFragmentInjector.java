/*
 * Fills an ImportBookmarkFragment's viewModelFactory and prefs fields from the application
 * component, reached through the activity subcomponent held here. Both providers are wrapped in
 * DoubleCheck, so every fragment gets the same two objects.
 */
package app.core.contract;

import dagger.android.AndroidInjector;

import com.mv.bookmark.fragment.ImportBookmarkFragment;

/** Injects the fields of an {@link ImportBookmarkFragment}. */
public final class ImportBookmarkFragmentInjector implements AndroidInjector<Object> {
    public final MainActivitySubcomponent component;

    public ImportBookmarkFragmentInjector(MainActivitySubcomponent component, ImportBookmarkFragment instance) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // Passing any other type fails this cast with ClassCastException.
        injectImportBookmarkFragment((ImportBookmarkFragment) instance);
    }

    private ImportBookmarkFragment injectImportBookmarkFragment(ImportBookmarkFragment instance) {
        instance.viewModelFactory = component.appComponent.viewModelFactoryProvider.get();
        instance.prefs = component.appComponent.settingsProvider.get();
        return instance;
    }
}
