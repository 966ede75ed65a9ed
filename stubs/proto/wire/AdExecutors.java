// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

import java.util.concurrent.Executor;

public final class AdExecutors {
  /** Runs each task at once on the calling thread. */
  public static final Executor DEFAULT = Runnable::run;
}
