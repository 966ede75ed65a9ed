/*
 * Builds a lookup table sized to RequestType.VALUES in which indexes 1, 2 and 0 map to 1, 2 and 3;
 * every other slot stays 0.
 */
package proto.wire;

/**
 * Maps {@link RequestType} values to local switch indices.
 */
public abstract class RequestTypeMapping {
  public static final int[] INDICES = new int[RequestType.VALUES.length];

  static {
    try {
      INDICES[1] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      INDICES[2] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      INDICES[0] = 3;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
