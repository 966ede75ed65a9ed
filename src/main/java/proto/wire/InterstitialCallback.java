/*
 * Completes an interstitial load on a manager. onSuccess stores the result, optionally copies the
 * manager's handler, listener, ad unit and config into the response settings, shows the ad and
 * optionally queues follow-up tasks. onFailure maps the throwable, then reports it, optionally
 * queues failure tasks and logs it. Both paths clear manager.pendingLoad while holding the
 * manager's monitor.
 */
package proto.wire;

import com.google.android.gms.internal.ads.zzuy;

import common.util.ClientUtils;

public final class InterstitialCallback implements Callback {

  public final InterstitialManager manager;
  public final AppContext context;

  public InterstitialCallback(InterstitialManager manager, AppContext context) {
    this.manager = manager;
    this.context = context;
  }

  @Override
  public final void onSuccess(Object value) {
    InterstitialResult result = (InterstitialResult) value;
    // Holding the manager's lock makes clearing pendingLoad and storing loadedResult atomic for
    // other code that synchronizes on the same manager.
    synchronized (manager) {
      manager.pendingLoad = null;
      manager.loadedResult = result;

      Flag<Boolean> setSettings = Flags.ON_SUCCESS;
      // The settings are assigned before show is called, so they are already in place when it
      // runs.
      if (Modules.INSTANCE.flagReader.read(setSettings).booleanValue()) {
        AdResponse response = result.loadResult.response;
        CallbackHandler handler = manager.callbackHandler;
        response.settings.callback = handler;

        AdListenerBridge listener = manager.listenerBridge;
        AdSettings settings = response.settings;
        settings.listener = listener;
        settings.adUnit = manager.adUnit;
        settings.adConfig = manager.adConfig;
      }

      result.adObject.show();

      Flag<Boolean> resetBridges = Flags.ON_SUCCESS;
      if (Modules.INSTANCE.flagReader.read(resetBridges).booleanValue()) {
        // The tasks are handed to the executor from executors.get() instead of being run inline
        // here.
        manager.executors.get().execute(new ShowTask(this));
        manager.executors.get().execute(new LoadTask(this));
      }
    }
  }

  @Override
  public final void onFailure(Throwable t) {
    // The error is mapped before the lock is taken; error.d is the value that is both reported and
    // logged.
    zzuy error = ErrorMapper.map(t);
    synchronized (manager) {
      manager.pendingLoad = null;
      context.errorReporterProvider.get().report(error.d);

      Flag<Boolean> runOnGms = Flags.ON_FAILURE;
      if (Modules.INSTANCE.flagReader.read(runOnGms).booleanValue()) {
        manager.executors.get().execute(new ReportTask(this, error));
        manager.executors.get().execute(new FailTask(this, error));
      }

      ClientUtils.logFailure(error.d, t, "InterstitialAdManagerShim.onFailure");
    }
  }
}
