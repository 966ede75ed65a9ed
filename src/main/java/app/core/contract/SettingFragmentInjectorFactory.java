/*
 * Checks the fragment handed in and builds a SettingFragmentInjector that shares this factory's
 * activity subcomponent.
 */
package app.core.contract;

import dagger.android.AndroidInjector;

import com.mv.bookmark.fragment.SettingFragment;

/** Creates the injector for a {@link SettingFragment}. */
public final class SettingFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
    public final MainActivitySubcomponent component;

    public SettingFragmentInjectorFactory(MainActivitySubcomponent component, MainActivitySubcomponentProvider provider) {
        this.component=component;
    }

    @Override
    public AndroidInjector<Object> create(Object instance) {
        // A wrong type fails this cast with ClassCastException; null passes it and is rejected by
        // the check below.
        SettingFragment fragment = (SettingFragment) instance;
        if (fragment == null) {
            throw new NullPointerException();
        }
        return new SettingFragmentInjector(component, fragment);
    }

}
