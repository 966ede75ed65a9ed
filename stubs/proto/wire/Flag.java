// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

public class Flag<T> {
  public T value;

  public Flag(T value) {
    this.value = value;
  }
}
