// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

import android.net.Uri;

/** Holds the signals it is applied to and answers with itself. */
public class SignalsFetcher implements AsyncTransform {
  public final WebBridge bridge;
  public final Uri uri;
  public Object signals;

  public SignalsFetcher(WebBridge bridge, Uri uri) {
    this.bridge = bridge;
    this.uri = uri;
  }

  @Override
  public AsyncResult apply(Object input) {
    signals = input;
    return AsyncResult.of(this);
  }
}
