package proto.wire;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields read from the wire that no schema knew, in the order they were read. Each value is a
 * Long (varint, fixed 64-bit), an Integer (fixed 32-bit), a ByteString (length-delimited) or an
 * UnknownFieldSet (group), stored with its full tag.
 */
public final class UnknownFieldSet {

  /** The shared empty set; it is immutable. */
  public static final UnknownFieldSet EMPTY = new UnknownFieldSet();

  static {
    EMPTY.makeImmutable();
  }

  public final List<Integer> tags = new ArrayList<>();

  public final List<Object> values = new ArrayList<>();

  /** Fields can be added only while this is true. */
  public boolean isMutable = true;

  private UnknownFieldSet() {
  }

  public static UnknownFieldSet create() {
    return new UnknownFieldSet();
  }

  public void makeImmutable() {
    isMutable = false;
  }

  /** Adds a field; an immutable set throws UnsupportedOperationException. */
  public void addField(int tag, Object value) {
    if (!isMutable) {
      throw new UnsupportedOperationException();
    }
    tags.add(tag);
    values.add(value);
  }
}
