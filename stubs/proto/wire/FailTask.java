// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

import com.google.android.gms.internal.ads.zzuy;

public class FailTask implements Runnable {
  public final InterstitialCallback callback;
  public final zzuy error;
  public boolean ran;

  public FailTask(InterstitialCallback callback, zzuy error) {
    this.callback = callback;
    this.error = error;
  }

  @Override
  public void run() {
    ran = true;
  }
}
