/*
 * Fills only a SettingFragment's prefs field with the single DataManager held by the application
 * component, reached through the activity subcomponent.
 */
package app.core.contract;

import dagger.android.AndroidInjector;

import com.mv.bookmark.fragment.SettingFragment;

/** Injects the fields of a {@link SettingFragment}. */
public final class SettingFragmentInjector implements AndroidInjector<Object> {
    public final MainActivitySubcomponent component;

    public SettingFragmentInjector(MainActivitySubcomponent component, SettingFragment instance) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // Any other type fails this cast with ClassCastException.
        injectSettingFragment((SettingFragment) instance);
    }

    private SettingFragment injectSettingFragment(SettingFragment instance) {
        instance.prefs = component.appComponent.settingsProvider.get();
        return instance;
    }
}
