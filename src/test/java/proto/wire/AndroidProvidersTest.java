/*
 * Robolectric tests, with a real Context, of the providers that build ad stores, services and
 * settings stores, and of the click handler that fetches signals for a Uri. Each input comes from
 * provider(), which logs its name on every read. A test can so check the order in which a provider
 * reads its inputs, as well as where each value ends up.
 */
package proto.wire;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.zzbbd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.runtime.AdServices;

/** The providers that take a Context and the Uri click handler. */
@RunWith(RobolectricTestRunner.class)
public class AndroidProvidersTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final zzbbd version = new zzbbd();
  private final RequestInfo info = new RequestInfo("r");
  private final List<String> reads = new ArrayList<>();

  /**
   * Each get appends the name before returning the value, so a provider read twice appears twice.
   */
  private <T> Provider<T> provider(String name, T value) {
    return () -> {
      reads.add(name);
      return value;
    };
  }

  @Test
  public void adProviderReadsItsProvidersInOrderIntoANewStore() {
    SignalSource source = new SignalSource();
    AdProvider provider = new AdProvider(new AdModule(), provider("context", context),
        provider("version", version), provider("info", info), provider("source", source));
    ObjectHolder<?> holder = (ObjectHolder<?>) provider.get();
    // The inputs are read in constructor order.
    assertEquals(asList("context", "version", "info", "source"), reads);
    AdStore store = (AdStore) holder.value;
    assertEquals(asList(context, version, info, source),
        asList(store.context, store.versionInfo, store.requestInfo, store.signalSource));
    // The store comes wrapped with the default executor.
    assertSame(AdExecutors.DEFAULT, holder.executor);
    // A second get builds a new store rather than returning the first.
    assertNotSame(store, ((ObjectHolder<?>) provider.get()).value);
  }

  @Test
  public void serviceAndSettingsProvidersBuildNewObjectsFromTheirInputs() {
    AppSettings settings = new AppSettings();
    ServiceProvider services = new ServiceProvider(provider("context", context),
        provider("settings", settings), provider("info", info), provider("version", version));
    AdService service = (AdService) services.get();
    // This provider also reads its inputs in constructor order.
    assertEquals(asList("context", "settings", "info", "version"), reads);
    assertEquals(asList(context, settings, info, version),
        asList(service.context, service.settings, service.requestInfo, service.versionInfo));
    assertNotSame(service, services.get());

    SettingsProvider stores = new SettingsProvider(() -> context);
    SettingsStore store = (SettingsStore) stores.get();
    assertSame(context, store.context);
    // assertSame shows the store keeps the very settings instance AdServices returns.
    assertSame(AdServices.INSTANCE.settings.current(), store.settings);
    assertNotSame(store, stores.get());
  }

  @Test
  public void clickSignalsHandlerFetchesOnTheBridgeExecutorWithoutWaiting() {
    List<Runnable> queued = new ArrayList<>();
    // The bridge's executor only queues tasks, so nothing runs until the test runs them.
    WebBridge bridge = new WebBridge(queued::add, "signals");
    Uri uri = Uri.parse("https://example.com/click");
    AsyncResult result = new ClickSignalsHandler(bridge).apply(uri);
    assertNotNull(bridge.requested);
    // apply returns at once with an unfinished result while the fetch waits in the queue.
    assertFalse(result.done);
    // Running the queued task fills the result with a SignalsFetcher built from the bridge, the
    // Uri and the bridge's signals.
    queued.get(0).run();
    SignalsFetcher fetcher = (SignalsFetcher) result.value;
    assertEquals(asList(bridge, uri, "signals"), asList(fetcher.bridge, fetcher.uri, fetcher.signals));
  }
}
