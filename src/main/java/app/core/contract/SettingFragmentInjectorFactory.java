package app.core.contract;

import com.mv.bookmark.fragment.SettingFragment;

/** Creates the injector for a {@link SettingFragment}. */
public final class SettingFragmentInjectorFactory implements h.b.a {
    public final MainActivitySubcomponent component;

    public SettingFragmentInjectorFactory(MainActivitySubcomponent component, MainActivitySubcomponentProvider provider) {
        this.component=component;
    }

    @Override
    public h.b.b a(Object instance) {
        // A wrong type fails with ClassCastException. Null passes the cast, so it is rejected
        // explicitly.
        SettingFragment fragment = (SettingFragment) instance;
        if (fragment == null) {
            throw new NullPointerException();
        }
        return new SettingFragmentInjector(component, fragment);
    }

}
