// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbd;

public class AdService {
  public final Context context;
  public final AppSettings settings;
  public final RequestInfo requestInfo;
  public final zzbbd versionInfo;

  public AdService(Context context, AppSettings settings, RequestInfo requestInfo, zzbbd versionInfo) {
    this.context = context;
    this.settings = settings;
    this.requestInfo = requestInfo;
    this.versionInfo = versionInfo;
  }
}
