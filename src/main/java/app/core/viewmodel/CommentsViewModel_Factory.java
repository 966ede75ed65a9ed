/*
 * Each get() builds a fresh CommentsViewModel from the Application that the provider returns at
 * that moment. It keeps no instance, so each call yields a new view model.
 */
package app.core.viewmodel;

import android.app.Application;

import javax.inject.Provider;

/** Provides a new {@link CommentsViewModel} for the application. */
public final class CommentsViewModel_Factory implements Provider<CommentsViewModel> {
    private final Provider<Application> applicationProvider;

    public CommentsViewModel_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CommentsViewModel get() {
        return new CommentsViewModel(applicationProvider.get());
    }
}
