package proto.wire;

/**
 * Tells whether a number read from the wire is a value of an enum.
 */
public interface EnumVerifier {
  boolean isInRange(int number);
}
