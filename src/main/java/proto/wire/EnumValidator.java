/*
 * Accepts a number exactly when EnumLookup.forNumber returns a non-null constant for it.
 */
package proto.wire;

public final class EnumValidator implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new EnumValidator();

  @Override
  public final boolean isInRange(final int number) {
    return EnumLookup.forNumber(number) != null;
  }
}
