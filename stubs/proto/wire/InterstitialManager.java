// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

import java.util.concurrent.Executor;

public class InterstitialManager {
  public Object pendingLoad;
  public InterstitialResult loadedResult;
  public CallbackHandler callbackHandler;
  public AdListenerBridge listenerBridge;
  public String adUnit;
  public ServiceConfig adConfig;
  public Provider<Executor> executors;
}
