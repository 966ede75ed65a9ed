// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

import com.google.android.gms.internal.ads.zzuy;

public final class ErrorMapper {
  /** An error holding the throwable's message. */
  public static zzuy map(Throwable t) {
    return new zzuy(String.valueOf(t.getMessage()));
  }
}
