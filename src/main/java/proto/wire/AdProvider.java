/*
 * Supplies a freshly built AdStore wrapped in an ObjectHolder that is paired with
 * AdExecutors.DEFAULT. Each get call pulls the context, version info, request info and signal
 * source from their providers, builds the store from them, and returns the holder as a plain
 * Object.
 */
package proto.wire;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbd;

import common.util.ClientUtils;

/**
 * A factory for creating holders of {@link AdStore} instances.
 */
public final class AdProvider implements Supplier {
  public final AdModule module;

  public final Provider<Context> contextProvider;

  public final Provider<zzbbd> versionProvider;

  public final Provider<RequestInfo> requestInfoProvider;

  public final Provider<SignalSource> signalSourceProvider;

  public AdProvider(AdModule module,
      Provider<Context> contextProvider,
      Provider<zzbbd> versionProvider,
      Provider<RequestInfo> requestInfoProvider,
      Provider<SignalSource> signalSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.versionProvider = versionProvider;
    this.requestInfoProvider = requestInfoProvider;
    this.signalSourceProvider = signalSourceProvider;
  }

  @Override
  public final Object get() {
    // Providers are read on every call, so each holder gets a new AdStore built from whatever the
    // providers currently return.
    Context context = contextProvider.get();
    zzbbd versionInfo = versionProvider.get();
    RequestInfo requestInfo = requestInfoProvider.get();
    SignalSource signalSource = signalSourceProvider.get();
    // AdExecutors.DEFAULT is the executor paired with every holder made here.
    ObjectHolder holder = new ObjectHolder<>(
        new AdStore(context, versionInfo, requestInfo, signalSource), AdExecutors.DEFAULT);
    ClientUtils.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }
}
