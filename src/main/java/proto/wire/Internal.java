package proto.wire;

/**
 * Helpers shared by the wire classes.
 */
public final class Internal {

  private Internal() {
  }

  /** Returns the value, or throws a NullPointerException naming it when it is null. */
  public static <T> T checkNotNull(T value, String name) {
    if (value == null) {
      throw new NullPointerException(name);
    }
    return value;
  }
}
