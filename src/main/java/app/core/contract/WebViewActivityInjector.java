/*
 * Fills a WebViewActivity's dispatching injector, viewModelFactory and prefs directly from the
 * application component, without an activity subcomponent.
 */
package app.core.contract;

import dagger.android.AndroidInjector;

import com.mv.bookmark.activity.WebViewActivity;

/** Injects the fields of a {@link WebViewActivity}. */
public final class WebViewActivityInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public WebViewActivityInjector(AppComponent component, WebViewActivity instance) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        injectWebViewActivity((WebViewActivity) instance);
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
        // This is a new injector on each call, and its map holds only the two activity classes,
        // unlike the one MainActivity receives.
        instance.dispatchingAndroidInjector = component.createDispatchingInjector();
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.prefs = component.settingsProvider.get();
        return instance;
    }
}
