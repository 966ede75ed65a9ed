/*
 * Checks the fragment handed in and builds a HomeFragmentInjector that shares this factory's
 * activity subcomponent.
 */
package app.core.contract;

import dagger.android.AndroidInjector;

import com.mv.bookmark.fragment.HomeFragment;

/** Creates the injector for a {@link HomeFragment}. */
public final class HomeFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
    public final MainActivitySubcomponent component;

    public HomeFragmentInjectorFactory(MainActivitySubcomponent component, MainActivitySubcomponentProvider provider) {
        this.component=component;
    }

    @Override
    public AndroidInjector<Object> create(Object instance) {
        // A wrong type fails this cast with ClassCastException, while null passes it and is
        // rejected by the check that follows.
        HomeFragment fragment = (HomeFragment) instance;
        if (fragment == null) {
            throw new NullPointerException();
        }
        return new HomeFragmentInjector(component, fragment);
    }

}
