/*
 * Creates a new AdService on every get call from the current values of four providers: context,
 * app settings, request info and version info, passed to the constructor in that order. The
 * service is returned directly, with no holder wrapper and no null check.
 */
package proto.wire;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbd;

/**
 * A factory for creating {@link AdService} instances.
 */
public final class ServiceProvider implements Supplier {
  public final Provider<Context> contextProvider;

  public final Provider<AppSettings> configProvider;

  public final Provider<RequestInfo> requestInfoProvider;

  public final Provider<zzbbd> versionProvider;

  public ServiceProvider(Provider<Context> contextProvider,
      Provider<AppSettings> configProvider,
      Provider<RequestInfo> requestInfoProvider,
      Provider<zzbbd> versionProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.requestInfoProvider = requestInfoProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public final Object get() {
    return new AdService(contextProvider.get(), configProvider.get(), requestInfoProvider.get(), versionProvider.get());
  }
}
