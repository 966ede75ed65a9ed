package proto.wire;

/**
 * Knows how one kind of message is laid out on the wire.
 */
public interface MessageSchema {

  /** The number of bytes writeTo emits for the message. */
  int getSerializedSize(Object message);

  /** Writes the message's fields through the writer. */
  void writeTo(Object message, FieldWriter writer);
}
