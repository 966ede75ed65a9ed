package app.core.contract;

import com.mv.bookmark.activity.WebViewActivity;

/** Creates the injector for a {@link WebViewActivity}. */
public final class WebViewActivityInjectorFactory implements h.b.a {
    public final AppComponent component;

    public WebViewActivityInjectorFactory(AppComponent component, MainActivitySubcomponentProvider provider) {
        this.component = component;
    }

    @Override
    public h.b.b a(Object instance) {
        // A wrong type fails with ClassCastException. Null passes the cast, so it is rejected
        // explicitly.
        WebViewActivity activity = (WebViewActivity) instance;
        if (activity == null) {
            throw new NullPointerException();
        }
        return new WebViewActivityInjector(component, activity);
    }

}
