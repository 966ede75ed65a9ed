package proto.wire;

/**
 * Looks up a request type by its wire number.
 */
public final class EnumLookup {

  private EnumLookup() {
  }

  /** The request type with this number, or null when no request type has it. */
  public static Integer forNumber(int number) {
    for (int value : RequestType.VALUES) {
      if (value == number) {
        return value;
      }
    }
    return null;
  }
}
