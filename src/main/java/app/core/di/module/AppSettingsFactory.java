/*
 * Supplies the DataManager lazily. Each get() asks the provider for the Application and passes it
 * to ComponentModule.provideDataManager, so the store is requested only when something needs it,
 * and again on every get().
 */
package app.core.di.module;

import android.app.Application;

import app.core.di.ComponentModule;
import app.data.DataManager;

import javax.inject.Provider;

/** Provides the settings store that {@link ComponentModule} creates for the application. */
public final class AppSettingsFactory implements Provider<DataManager> {
    private final ComponentModule module;
    private final Provider<Application> applicationProvider;

    public AppSettingsFactory(ComponentModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DataManager get() {
        return module.provideDataManager(applicationProvider.get());
    }
}
