// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

public final class Flags {
  public static final Flag<Boolean> ON_SUCCESS = new Flag<>(Boolean.FALSE);
  public static final Flag<Boolean> ON_FAILURE = new Flag<>(Boolean.FALSE);
}
