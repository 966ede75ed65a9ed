/*
 * Plain JUnit tests of the interstitial callbacks, the load callback and several providers. The
 * instance initializer wires one InterstitialManager with a handler, a bridge, an ad unit, a
 * config and an executor that records each task and runs it at once. That way ran holds every
 * submitted task in order. Flags.ON_SUCCESS and ON_FAILURE decide whether the callbacks fill the
 * response settings and submit tasks, so each test sets the flags it relies on first.
 */
package proto.wire;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import common.util.ClientUtils;

/** The providers and callbacks that do not touch Android, over the ad SDK stand-ins. */
public class AdInternalsTest {
  /**
   * Every task the manager's executor received, in submission order.
   */
  private final List<Runnable> ran = new ArrayList<>();
  private final InterstitialManager manager = new InterstitialManager();
  private final AppContext context = new AppContext();
  private final AppContext.ErrorReporter reporter = new AppContext.ErrorReporter();
  private final InterstitialCallback callback = new InterstitialCallback(manager, context);
  private final InterstitialResult result = new InterstitialResult();

  {
    // A non-null pending load lets the tests see each callback clear it.
    manager.pendingLoad = new Object();
    manager.callbackHandler = new CallbackHandler();
    manager.listenerBridge = new AdListenerBridge();
    manager.adUnit = "unit";
    manager.adConfig = new ServiceConfig();
    // Tasks run on the calling thread, so their effects are done when the callback returns.
    manager.executors = () -> task -> {
      ran.add(task);
      task.run();
    };
    context.errorReporterProvider = () -> reporter;
  }

  @Test
  public void interstitialSuccessWithTheFlagOnFillsTheSettingsShowsAndRunsBothTasks() {
    Flags.ON_SUCCESS.value = true;
    callback.onSuccess(result);
    assertNull(manager.pendingLoad);
    assertSame(result, manager.loadedResult);
    // The ad is shown once whether the flag is on or off, as the flags-off test also finds.
    assertEquals(1, result.adObject.shows);
    AdSettings settings = result.loadResult.response.settings;
    assertEquals(asList(manager.callbackHandler, manager.listenerBridge, "unit", manager.adConfig),
        asList(settings.callback, settings.listener, settings.adUnit, settings.adConfig));
    // The show task is submitted before the load task, and the load task carries this same
    // callback.
    assertEquals(2, ran.size());
    assertTrue(((ShowTask) ran.get(0)).ran);
    assertTrue(((LoadTask) ran.get(1)).ran);
    assertSame(callback, ((LoadTask) ran.get(1)).callback);
  }

  @Test
  public void interstitialFailureReportsAndLogsTheMappedError() {
    Flags.ON_FAILURE.value = true;
    RuntimeException error = new RuntimeException("no fill");
    callback.onFailure(error);
    assertNull(manager.pendingLoad);
    // The reporter and the logger both get the mapped error's d text, not the raw exception's
    // message.
    String mapped = ErrorMapper.map(error).d;
    assertEquals(asList(mapped), reporter.reported);
    ReportTask report = (ReportTask) ran.get(0);
    FailTask fail = (FailTask) ran.get(1);
    assertTrue(report.ran && fail.ran);
    // Both tasks share one mapped error object.
    assertSame(report.error, fail.error);
    assertEquals(mapped, report.error.d);
    // The raw exception is logged as the throwable, next to the mapped text and the tag.
    assertEquals(asList(mapped, error, "InterstitialAdManagerShim.onFailure"),
        asList(ClientUtils.loggedMessage, ClientUtils.loggedThrowable, ClientUtils.loggedTag));
  }

  @Test
  public void interstitialWithTheFlagsOffOnlyShowsOrReports() {
    Flags.ON_SUCCESS.value = false;
    Flags.ON_FAILURE.value = false;
    callback.onSuccess(result);
    callback.onFailure(new IllegalStateException());
    assertEquals(1, result.adObject.shows);
    // With the flag off the settings stay unfilled and nothing reaches the executor, yet the
    // failure is still reported once.
    assertNull(result.loadResult.response.settings.callback);
    assertEquals(1, reporter.reported.size());
    assertEquals(0, ran.size());
  }

  @Test
  public void loadCallbackReportsTheResultOrNullOnFailure() {
    AdLoader loader = new AdLoader();
    loader.config = new ServiceConfig();
    loader.requestInfo = new RequestInfo("id-1");
    LoadCallback load = new LoadCallback(loader, "request");
    load.onSuccess("ok");
    load.onFailure(new RuntimeException("lost"));
    // Each outcome reports config, request info, false, the request and the id from request info;
    // a failure puts null where the result goes.
    assertEquals(asList(
        asList(loader.config, loader.requestInfo, false, "request", "ok", "id-1"),
        asList(loader.config, loader.requestInfo, false, "request", null, "id-1")),
        loader.reporter.reports);
  }

  @Test
  public void configProviderReturnsTheModulesConfigAndRefusesNull() {
    ServiceConfig config = new ServiceConfig();
    assertSame(config, new ConfigProvider(new ConfigModule(config)).get());
    // A module holding null makes get throw NullPointerException instead of returning null.
    assertThrows(NullPointerException.class, () -> new ConfigProvider(new ConfigModule(null)).get());
  }

  @Test
  public void signalSetProviderHoldsTheSignalsWithTheDefaultExecutor() {
    AdSignalsHolder signals = new AdSignalsHolder();
    // The second argument supplies the signals holder; the set gets exactly one entry.
    Set<?> set = (Set<?>) new SignalSetProvider(new CallbackModule(), () -> signals).get();
    assertEquals(1, set.size());
    ObjectHolder<?> holder = (ObjectHolder<?>) set.iterator().next();
    assertSame(signals, holder.value);
    assertSame(AdExecutors.DEFAULT, holder.executor);
  }

  @Test
  public void overlayControllerForwardsEventsToItsHost() {
    int[] events = {0};
    // onEvent runs with the nine other dependencies null and calls the last argument once.
    new OverlayController(null, null, null, null, null, null, null, null, null, () -> events[0]++).onEvent();
    assertEquals(1, events[0]);
  }
}
