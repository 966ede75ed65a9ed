/*
 * Builds a new SettingsStore on each get call from the provided Context and the settings that
 * AdServices.INSTANCE reports as current at that moment, then passes the store through
 * ClientUtils.checkNotNull.
 */
package proto.wire;

import android.content.Context;

import ads.runtime.AdServices;
import common.util.ClientUtils;

/**
 * A factory for creating {@link SettingsStore} instances.
 */
public final class SettingsProvider implements Supplier {
  public final Provider<Context> contextProvider;

  public SettingsProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    SettingsStore store = new SettingsStore(context, AdServices.INSTANCE.settings.current());
    ClientUtils.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }
}
