// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

import android.content.Context;

public interface Listener {
  void onChanged(boolean enabled, Context context);
}
