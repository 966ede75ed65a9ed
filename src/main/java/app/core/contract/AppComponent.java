package app.core.contract;

import android.app.Application;

import app.core.di.module.AppSettingsFactory;
import app.core.di.ComponentModule;
import app.core.settings.AppSettings;
import app.core.viewmodel.BookmarkRepository;
import app.core.viewmodel.CacheStore_Factory;
import app.core.viewmodel.DataSource_Factory;
import app.core.viewmodel.MainViewModel;
import app.core.viewmodel.ViewModelFactory;
import app.core.viewmodel.ViewModelFactory_Factory;

import com.mv.bookmark.activity.MainActivity;
import com.mv.bookmark.activity.WebViewActivity;

import f.p.b0;

import java.util.Map;

/**
 * Application-level component. It builds the shared providers once and hands them to the activity
 * and fragment injectors.
 */
public final class AppComponent {
    /**
     * Field initializers run before the constructor body, so these two exist before the other
     * providers. They only keep this reference.
     */
    public j.a.a<MainActivityInjectorFactory> mainActivityFactory = new MainActivitySubcomponentProvider(this);
    public j.a.a<WebViewActivityInjectorFactory> webViewActivityFactory = new WebViewActivitySubcomponentProvider(this);

    public j.a.a<Application> applicationProvider;
    public j.a.a<BookmarkRepository> cacheProvider;
    public j.a.a<MainViewModel> dataSourceProvider;
    public j.a.a<Map<Class<? extends b0>, j.a.a<b0>>> injectorMapProvider;
    public j.a.a<ViewModelFactory> viewModelFactoryProvider;
    public j.a.a<AppSettings> settingsProvider;

    public AppComponent(ComponentModule module, Application application, MainActivitySubcomponentProvider provider) {
        this.applicationProvider = h.c.d.a(application);
        // Both factories read the application through applicationProvider, so it must be set
        // first.
        this.dataSourceProvider = new DataSource_Factory(applicationProvider);
        this.cacheProvider = new CacheStore_Factory(applicationProvider);
        // 2 matches the two class-keyed entries added next.
        h.c.f_2 builder = new h.c.f_2<>(2, null);
        builder.a(MainViewModel.class, this.dataSourceProvider);
        builder.a(BookmarkRepository.class, this.cacheProvider);
        injectorMapProvider = new h.c.g_2(builder.a, null);

        // This depends on injectorMapProvider, so the map must be built before this line.
        this.viewModelFactoryProvider =
                h.c.b.a(new ViewModelFactory_Factory(this.injectorMapProvider));
        this.settingsProvider =
                h.c.b.a(
                        new AppSettingsFactory(module, applicationProvider));
    }

    /**
     * Each call builds a new dispatching injector that knows only the two activity factories.
     */
    public final h.b.d<Object> createDispatchingInjector() {
        g.b.c.b.h_2 injectorFactories =
                g.b.c.b.h_2.a(
                        MainActivity.class,
                        mainActivityFactory,
                        WebViewActivity.class,
                        webViewActivityFactory);
        g.b.c.b.h_2 emptyMap = g.b.c.b.u.j;
        return new h.b.d<>(injectorFactories, emptyMap);
    }
}
