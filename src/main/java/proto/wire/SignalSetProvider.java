/*
 * Produces a one-element set that holds the current AdSignalsHolder wrapped in an ObjectHolder on
 * AdExecutors.DEFAULT. Collections.singleton returns an immutable set, so callers cannot add to
 * it.
 */
package proto.wire;

import java.util.Collections;
import java.util.Set;

import common.util.ClientUtils;

/**
 * A factory for creating a set of signal holders.
 */
public final class SignalSetProvider implements Supplier {
  public final Provider<AdSignalsHolder> signalProvider;

  public SignalSetProvider(CallbackModule module,
      Provider<AdSignalsHolder> signalProvider) {
    this.signalProvider = signalProvider;
  }

  @Override
  public final Object get() {
    AdSignalsHolder signals = signalProvider.get();
    Set set = Collections.singleton(new ObjectHolder<>(signals, AdExecutors.DEFAULT));
    ClientUtils.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
    return set;
  }
}
