// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

import java.util.concurrent.Executor;

/** A value with the executor its callbacks run on. */
public class ObjectHolder<T> {
  public final T value;
  public final Executor executor;

  public ObjectHolder(T value, Executor executor) {
    this.value = value;
    this.executor = executor;
  }
}
