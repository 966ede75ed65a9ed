/*
 * A Listener whose onChanged ignores its arguments; NO_OP is a shared instance.
 */
package proto.wire;

import android.content.Context;

public final class NoOpListener implements Listener {
  public static final Listener NO_OP = new NoOpListener();

  @Override
  public final void onChanged(boolean enabled, Context context) {

  }

}
