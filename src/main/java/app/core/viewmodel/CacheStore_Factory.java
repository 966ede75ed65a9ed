package app.core.viewmodel;

import android.app.Application;

import javax.inject.Provider;

/** Provides a new {@link BookmarkRepository} for the application. */
public final class CacheStore_Factory implements Provider<BookmarkRepository> {
    private final Provider<Application> applicationProvider;

    public CacheStore_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BookmarkRepository get() {
        return new BookmarkRepository(applicationProvider.get());
    }
}
