package proto.wire;

/**
 * The request types, by their wire numbers.
 */
public final class RequestType {

  /** The wire number of each request type. */
  public static final int[] VALUES = {0, 1, 2};

  private RequestType() {
  }
}
