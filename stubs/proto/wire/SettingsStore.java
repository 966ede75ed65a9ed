// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

import android.content.Context;

public class SettingsStore {
  public final Context context;
  public final AppSettings settings;

  public SettingsStore(Context context, AppSettings settings) {
    this.context = context;
    this.settings = settings;
  }
}
