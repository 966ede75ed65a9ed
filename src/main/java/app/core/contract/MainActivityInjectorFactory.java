package app.core.contract;

import com.mv.bookmark.activity.MainActivity;

/** Creates the injector for a {@link MainActivity}. */
public final class MainActivityInjectorFactory implements h.b.a {
    public final AppComponent component;

    public MainActivityInjectorFactory(AppComponent component, MainActivitySubcomponentProvider provider) {
        this.component = component;
    }

    @Override
    public h.b.b a(Object instance) {
        // A wrong type fails here with ClassCastException. Null passes the cast, so it is rejected
        // explicitly.
        MainActivity activity = (MainActivity) instance;
        if (activity == null) {
            throw new NullPointerException();
        }
        return new MainActivitySubcomponent(component, activity, null);
    }

}
