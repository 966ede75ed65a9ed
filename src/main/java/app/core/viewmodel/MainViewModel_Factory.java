/*
 * Every get() builds a new MainViewModel. It takes the Application from the injected provider at
 * call time, not at construction.
 */
package app.core.viewmodel;

import android.app.Application;

import javax.inject.Provider;

/** Provides a new {@link MainViewModel} for the application. */
public final class MainViewModel_Factory implements Provider<MainViewModel> {
    private final Provider<Application> applicationProvider;

    public MainViewModel_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MainViewModel get() {
        return new MainViewModel(applicationProvider.get());
    }
}
