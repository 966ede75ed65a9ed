// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

/** A result that is set once it is ready. */
public class AsyncResult {
  public boolean done;
  public Object value;

  public static AsyncResult of(Object value) {
    AsyncResult result = new AsyncResult();
    result.set(value);
    return result;
  }

  public void set(Object value) {
    this.value = value;
    done = true;
  }
}
