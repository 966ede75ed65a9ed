/*
 * Checks the activity handed in and creates a new MainActivitySubcomponent for it, which then
 * injects the activity and holds its fragment injector factories.
 */
package app.core.contract;

import dagger.android.AndroidInjector;

import com.mv.bookmark.activity.MainActivity;

/** Creates the injector for a {@link MainActivity}. */
public final class MainActivityInjectorFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent component;

    public MainActivityInjectorFactory(AppComponent component, MainActivitySubcomponentProvider provider) {
        this.component = component;
    }

    @Override
    public AndroidInjector<Object> create(Object instance) {
        // A wrong type fails this cast; null passes it and is rejected by the check below.
        MainActivity activity = (MainActivity) instance;
        if (activity == null) {
            throw new NullPointerException();
        }
        return new MainActivitySubcomponent(component, activity, null);
    }

}
