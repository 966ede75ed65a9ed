package proto.wire;

import java.io.IOException;

/**
 * Thrown when the bytes read are not valid wire format.
 */
public final class ParseException extends IOException {

  private ParseException(String message) {
    super(message);
  }

  public static ParseException invalidEndGroup() {
    return new ParseException("Protocol message end-group tag did not match expected tag.");
  }

  public static ParseException invalidWireType() {
    return new ParseException("Protocol message tag had invalid wire type.");
  }
}
