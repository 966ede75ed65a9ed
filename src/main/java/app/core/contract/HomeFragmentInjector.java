/*
 * Fills only a HomeFragment's viewModelFactory field, taking the shared ViewModelFactory from the
 * application component through the activity subcomponent held here.
 */
package app.core.contract;

import dagger.android.AndroidInjector;

import com.mv.bookmark.fragment.HomeFragment;

/** Injects the fields of a {@link HomeFragment}. */
public final class HomeFragmentInjector implements AndroidInjector<Object> {
    public final MainActivitySubcomponent component;

    public HomeFragmentInjector(MainActivitySubcomponent component, HomeFragment instance) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // The instance must be a HomeFragment; any other type fails this cast with
        // ClassCastException.
        injectHomeFragment((HomeFragment) instance);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
        instance.viewModelFactory = component.appComponent.viewModelFactoryProvider.get();
        return instance;
    }
}
