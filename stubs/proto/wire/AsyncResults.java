// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

import java.util.concurrent.Executor;

public final class AsyncResults {
  /** Hands a task to the executor that applies the transform to the input's value. */
  public static AsyncResult transform(AsyncResult input, AsyncTransform transform, Executor executor) {
    AsyncResult output = new AsyncResult();
    executor.execute(() -> output.set(transform.apply(input.value).value));
    return output;
  }
}
