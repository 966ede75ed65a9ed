// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

public class LoadTask implements Runnable {
  public final InterstitialCallback callback;
  public boolean ran;

  public LoadTask(InterstitialCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    ran = true;
  }
}
