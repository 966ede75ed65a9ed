/*
 * Supplies a ViewModelFactory whose class-to-provider map is fetched on each get(), so each
 * factory wraps whatever map the provider returns at that moment.
 */
package app.core.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/** Provides a {@link ViewModelFactory} over the current view model map. */
public final class ViewModelFactory_Factory implements Provider<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(creatorsProvider.get());
    }
}
