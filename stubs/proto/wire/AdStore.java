// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbd;

public class AdStore {
  public final Context context;
  public final zzbbd versionInfo;
  public final RequestInfo requestInfo;
  public final SignalSource signalSource;

  public AdStore(Context context, zzbbd versionInfo, RequestInfo requestInfo, SignalSource signalSource) {
    this.context = context;
    this.versionInfo = versionInfo;
    this.requestInfo = requestInfo;
    this.signalSource = signalSource;
  }
}
