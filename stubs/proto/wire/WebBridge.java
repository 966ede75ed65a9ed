// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

import java.util.concurrent.Executor;

public class WebBridge {
  public final Executor executor;
  /** What every request answers with. */
  public final Object signals;
  /** The name of the last request. */
  public String requested;

  public WebBridge(Executor executor, Object signals) {
    this.executor = executor;
    this.signals = signals;
  }

  public AsyncResult request(String name) {
    requested = name;
    return AsyncResult.of(signals);
  }
}
