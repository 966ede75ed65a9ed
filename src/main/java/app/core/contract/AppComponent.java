/*
 * Builds the application-wide object graph by hand with Dagger runtime classes. It holds the
 * application instance and two view model providers gathered into a class-keyed map. It also holds
 * one ViewModelFactory over that map and one DataManager from AppSettingsFactory. Activity
 * injectors reach these through the providers stored here, and createDispatchingInjector maps the
 * two activity classes to their injector factory providers.
 */
package app.core.contract;

import android.app.Application;

import app.core.di.module.AppSettingsFactory;
import app.core.di.ComponentModule;
import app.core.viewmodel.CommentsViewModel;
import app.core.viewmodel.CommentsViewModel_Factory;
import app.core.viewmodel.MainViewModel_Factory;
import app.core.viewmodel.MainViewModel;
import app.core.viewmodel.ViewModelFactory;
import app.core.viewmodel.ViewModelFactory_Factory;
import app.data.DataManager;

import com.mv.bookmark.activity.MainActivity;
import com.mv.bookmark.activity.WebViewActivity;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

public final class AppComponent {
    /**
     * Each get() returns a new injector factory bound to this component, so activities created
     * later still share its providers.
     */
    public Provider<MainActivityInjectorFactory> mainActivityFactory = new MainActivitySubcomponentProvider(this);
    public Provider<WebViewActivityInjectorFactory> webViewActivityFactory = new WebViewActivitySubcomponentProvider(this);

    public Provider<Application> applicationProvider;
    public Provider<CommentsViewModel> commentsViewModelProvider;
    public Provider<MainViewModel> mainViewModelProvider;
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Wrapped in DoubleCheck, so the first get() creates the DataManager and every later get()
     * returns that same object.
     */
    public Provider<DataManager> settingsProvider;

    public AppComponent(ComponentModule module, Application application, MainActivitySubcomponentProvider provider) {
        this.applicationProvider = InstanceFactory.create(application);
        this.mainViewModelProvider = new MainViewModel_Factory(applicationProvider);
        this.commentsViewModelProvider = new CommentsViewModel_Factory(applicationProvider);
        // The size 2 is the expected number of entries, one per view model class put below.
        MapProviderFactory.Builder builder = MapProviderFactory.builder(2);
        builder.put(MainViewModel.class, this.mainViewModelProvider);
        builder.put(CommentsViewModel.class, this.commentsViewModelProvider);
        viewModelMapProvider = builder.build();

        // This depends on viewModelMapProvider, so the map must be built before this line.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(new ViewModelFactory_Factory(this.viewModelMapProvider));
        this.settingsProvider =
                DoubleCheck.provider(
                        new AppSettingsFactory(module, applicationProvider));
    }

    /**
     * Builds a new dispatching injector on each call from an immutable map of the two activity
     * classes to their factory providers, with an empty second map.
     */
    public final DispatchingAndroidInjector<Object> createDispatchingInjector() {
        ImmutableMap injectorFactories =
                ImmutableMap.of(
                        MainActivity.class,
                        mainActivityFactory,
                        WebViewActivity.class,
                        webViewActivityFactory);
        ImmutableMap emptyMap = ImmutableMap.of();
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
    }
}
