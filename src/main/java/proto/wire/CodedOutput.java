/*
 * Adapts CodedOutputStream for FieldWriter. Every write method makes one delegated call through
 * write(). The static compute methods report encoded sizes so a schema can total getSerializedSize
 * before writing. Tagged methods emit the field number and wire type before the value. NoTag
 * methods emit only the value, for packed lists or after a separate writeTag.
 */
package proto.wire;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The output FieldWriter writes to. The bytes are written by protobuf's CodedOutputStream; its
 * IOException is thrown on unchecked, because FieldWriter's methods declare none.
 */
public final class CodedOutput {

  /** The FieldWriter over this output; nested messages and groups are written through it. */
  public FieldWriter writer;

  private final CodedOutputStream out;

  public CodedOutput(CodedOutputStream out) {
    this.out = out;
  }

  private interface Write {
    void run() throws IOException;
  }

  /**
   * For example, a full fixed-size buffer makes CodedOutputStream throw an IOException, which
   * reaches the caller as UncheckedIOException with the original as its cause.
   */
  private static void write(Write write) {
    try {
      write.run();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void writeTag(int fieldNumber, int wireType) {
    // Writes only the tag varint, (fieldNumber << 3) | wireType. Field 1 with wire type 2 gives
    // the single byte 0x0A.
    write(() -> out.writeTag(fieldNumber, wireType));
  }

  public void writeInt32(int fieldNumber, int value) {
    // Negative values are sign-extended to 64 bits, so -1 takes 10 bytes after the tag.
    // writeUInt32 writes the same bit pattern in 5.
    write(() -> out.writeInt32(fieldNumber, value));
  }

  public void writeUInt32(int fieldNumber, int value) {
    write(() -> out.writeUInt32(fieldNumber, value));
  }

  public void writeFloat(int fieldNumber, float value) {
    write(() -> out.writeFloat(fieldNumber, value));
  }

  public void writeDouble(int fieldNumber, double value) {
    write(() -> out.writeDouble(fieldNumber, value));
  }

  public void writeBytes(int fieldNumber, ByteString value) {
    write(() -> out.writeBytes(fieldNumber, value));
  }

  public void writeInt32NoTag(int value) {
    write(() -> out.writeInt32NoTag(value));
  }

  public void writeUInt32NoTag(int value) {
    write(() -> out.writeUInt32NoTag(value));
  }

  public void writeUInt64NoTag(long value) {
    write(() -> out.writeUInt64NoTag(value));
  }

  public void writeFixed32NoTag(int value) {
    write(() -> out.writeFixed32NoTag(value));
  }

  public void writeFixed64NoTag(long value) {
    write(() -> out.writeFixed64NoTag(value));
  }

  public void writeFloatNoTag(float value) {
    write(() -> out.writeFloatNoTag(value));
  }

  public void writeDoubleNoTag(double value) {
    write(() -> out.writeDoubleNoTag(value));
  }

  public void writeStringNoTag(String value) {
    // Writes the UTF-8 byte length as a varint, then the bytes.
    write(() -> out.writeStringNoTag(value));
  }

  public void writeBytesNoTag(ByteString value) {
    write(() -> out.writeBytesNoTag(value));
  }

  /** Writes the message's size, then the message as it writes itself. */
  public void writeMessageNoTag(MessageLite value) {
    write(() -> out.writeMessageNoTag(value));
  }

  public void writeRawByte(byte value) {
    write(() -> out.writeRawByte(value));
  }

  public static int computeInt32SizeNoTag(int value) {
    return CodedOutputStream.computeInt32SizeNoTag(value);
  }

  public static int computeUInt32SizeNoTag(int value) {
    return CodedOutputStream.computeUInt32SizeNoTag(value);
  }

  /**
   * ZigZag-encodes first, so small negative numbers stay short: -1 becomes 1 and takes one byte.
   */
  public static int computeSInt32SizeNoTag(int value) {
    return CodedOutputStream.computeSInt32SizeNoTag(value);
  }

  public static int computeUInt64SizeNoTag(long value) {
    return CodedOutputStream.computeUInt64SizeNoTag(value);
  }

  public static int computeSInt64SizeNoTag(long value) {
    return CodedOutputStream.computeSInt64SizeNoTag(value);
  }

  /** Fixed-width values take the same size whatever they hold: 4 bytes. */
  public static int computeFixed32SizeNoTag() {
    return CodedOutputStream.computeFixed32SizeNoTag(0);
  }

  public static int computeSFixed32SizeNoTag() {
    return CodedOutputStream.computeSFixed32SizeNoTag(0);
  }

  /** 8 bytes, whatever the value. */
  public static int computeFixed64SizeNoTag() {
    return CodedOutputStream.computeFixed64SizeNoTag(0L);
  }

  public static int computeSFixed64SizeNoTag() {
    return CodedOutputStream.computeSFixed64SizeNoTag(0L);
  }

  public static int encodeZigZag32(int value) {
    // Maps signed to unsigned so that the magnitude, not the sign, sets the varint length: 0
    // becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes 3.
    return CodedOutputStream.encodeZigZag32(value);
  }

  public static long encodeZigZag64(long value) {
    return CodedOutputStream.encodeZigZag64(value);
  }
}
