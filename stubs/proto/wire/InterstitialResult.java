// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

public class InterstitialResult {
  public final LoadResult loadResult = new LoadResult();
  public final Ad adObject = new Ad();

  public static class LoadResult {
    public final AdResponse response = new AdResponse();
  }

  /** Records its shows. */
  public static class Ad {
    public int shows;

    public void show() {
      shows++;
    }
  }
}
