package proto.wire;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.OutputStream;

/** A message of the tests: one int32 in field 1, laid out by SCHEMA. */
final class TestMessage extends GeneratedMessage {
  final int value;

  TestMessage(int value) {
    this.value = value;
  }

  /** The schema; counts the sizes it computes and keeps the writer it was last given. */
  static final class Schema implements MessageSchema {
    int sized;
    FieldWriter writer;

    @Override
    public int getSerializedSize(Object message) {
      sized++;
      return CodedOutputStream.computeInt32Size(1, ((TestMessage) message).value);
    }

    @Override
    public void writeTo(Object message, FieldWriter writer) {
      this.writer = writer;
      writer.writeInt32(1, ((TestMessage) message).value);
    }
  }

  // The tests write this message only through a MessageSchema.
  public void writeTo(CodedOutputStream output) { throw new UnsupportedOperationException(); }
  public int getSerializedSize() { throw new UnsupportedOperationException(); }
  public Parser<? extends MessageLite> getParserForType() { throw new UnsupportedOperationException(); }
  public ByteString toByteString() { throw new UnsupportedOperationException(); }
  public byte[] toByteArray() { throw new UnsupportedOperationException(); }
  public void writeTo(OutputStream output) { throw new UnsupportedOperationException(); }
  public void writeDelimitedTo(OutputStream output) { throw new UnsupportedOperationException(); }
  public MessageLite.Builder newBuilderForType() { throw new UnsupportedOperationException(); }
  public MessageLite.Builder toBuilder() { throw new UnsupportedOperationException(); }
  public MessageLite getDefaultInstanceForType() { throw new UnsupportedOperationException(); }
  public boolean isInitialized() { return true; }
}
