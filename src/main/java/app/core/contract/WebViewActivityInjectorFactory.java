/*
 * Checks the activity handed in and builds a WebViewActivityInjector over the application
 * component.
 */
package app.core.contract;

import dagger.android.AndroidInjector;

import com.mv.bookmark.activity.WebViewActivity;

/** Creates the injector for a {@link WebViewActivity}. */
public final class WebViewActivityInjectorFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent component;

    public WebViewActivityInjectorFactory(AppComponent component, MainActivitySubcomponentProvider provider) {
        this.component = component;
    }

    @Override
    public AndroidInjector<Object> create(Object instance) {
        // A wrong type fails this cast with ClassCastException, while null passes it and is
        // rejected by the explicit check that follows.
        WebViewActivity activity = (WebViewActivity) instance;
        if (activity == null) {
            throw new NullPointerException();
        }
        return new WebViewActivityInjector(component, activity);
    }

}
