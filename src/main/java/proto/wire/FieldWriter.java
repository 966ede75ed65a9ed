/*
 * Encodes single protobuf fields onto a CodedOutput in the standard wire format: each method
 * writes a varint tag of fieldNumber << 3 | wireType, then the payload. The constructor links
 * output.writer back to this writer, so nested messages and groups that MessageSchema.writeTo
 * serializes flow through the same writer and buffer. List methods either pack the elements into
 * one length-delimited record, summing its byte length in a first pass and writing the values in a
 * second, or repeat the tag before every element. Message fields need their encoded size before
 * the body, and that size is memoized on the message.
 */
package proto.wire;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLite;

import java.util.List;

public final class FieldWriter {

  /**
   * Every write goes to this stream, and schemas reach it through output.writer.
   */
  public final CodedOutput output;

  public FieldWriter(CodedOutput codedOutput) {
    Internal.checkNotNull(codedOutput, "output");
    this.output = codedOutput;
    // This back-reference lets writeMessageField and writeGroupField pass output.writer to
    // schema.writeTo, so nested fields are encoded by the writer registered here.
    this.output.writer = this;
  }

  public final int getVersion() {
    return 1;
  }

  public final void writeSFixed32(int fieldNumber, int value) {
    // Wire type 5 is a fixed 4-byte value; field 3 gives tag 3 << 3 | 5 = 29. The signed and
    // unsigned fixed32 writers emit identical bytes.
    output.writeUInt32NoTag(fieldNumber << 3 | 5);
    output.writeFixed32NoTag(value);
  }

  public final void writeInt64(int fieldNumber, long value) {
    // Wire type 0 is a varint; the value goes through writeUInt64NoTag, so int64 and uint64 share
    // one encoding.
    output.writeUInt32NoTag(fieldNumber << 3 | 0);
    output.writeUInt64NoTag(value);
  }

  public final void writeSFixed64(int fieldNumber, long value) {
    // Wire type 1 is a fixed 8-byte value, the same bytes that writeFixed64 produces.
    output.writeUInt32NoTag(fieldNumber << 3 | 1);
    output.writeFixed64NoTag(value);
  }

  public final void writeEnum(int fieldNumber, int value) {
    // Enums go through CodedOutput.writeInt32, so an enum number and an int32 of the same value
    // encode identically.
    output.writeInt32(fieldNumber, value);
  }

  public final void writeInt32(int fieldNumber, int value) {
    output.writeInt32(fieldNumber, value);
  }

  public final void writeFixed64(int fieldNumber, long value) {
    output.writeUInt32NoTag(fieldNumber << 3 | 1);
    output.writeFixed64NoTag(value);
  }

  public final void writeFixed32(int fieldNumber, int value) {
    output.writeUInt32NoTag(fieldNumber << 3 | 5);
    output.writeFixed32NoTag(value);
  }

  public final void writeBool(int fieldNumber, boolean value) {
    output.writeUInt32NoTag(fieldNumber << 3 | 0);
    // A bool is one byte, 1 or 0, which is also its varint encoding, so it fits wire type 0.
    output.writeRawByte((byte) (value ? 1 : 0));
  }

  /**
   * Write a group using the message set wire format.
   */
  public final void writeMessageSetItem(int fieldNumber, Object fieldValue) {
    // Each item is a group on field 1: wire type 3 opens it, field 2 carries fieldNumber as the
    // type id, field 3 carries the payload, and wire type 4 closes it. A ByteString is already
    // serialized and goes out as bytes; anything else must be a MessageLite, which
    // writeMessageNoTag writes under tag (3, 2).
    if (fieldValue instanceof ByteString) {
      ByteString bytes = (ByteString) fieldValue;
      output.writeTag(1, 3);
      output.writeUInt32(2, fieldNumber);
      output.writeBytes(3, bytes);
      output.writeTag(1, 4);
    } else {
      MessageLite message = (MessageLite) fieldValue;
      output.writeTag(1, 3);
      output.writeUInt32(2, fieldNumber);
      output.writeTag(3, 2);
      output.writeMessageNoTag(message);
      output.writeTag(1, 4);
    }
  }

  public final void writeUInt32(int fieldNumber, int value) {
    output.writeUInt32NoTag(fieldNumber << 3 | 0);
    output.writeUInt32NoTag(value);
  }

  public final void writeSInt32(int fieldNumber, int value) {
    // Zigzag maps small negatives to small unsigned numbers, such as -1 to 1 and 1 to 2, so they
    // stay one-byte varints.
    int encoded = CodedOutput.encodeZigZag32(value);
    output.writeUInt32NoTag(fieldNumber << 3 | 0);
    output.writeUInt32NoTag(encoded);
  }

  public final void writeUInt64(int fieldNumber, long value) {
    output.writeUInt32NoTag(fieldNumber << 3 | 0);
    output.writeUInt64NoTag(value);
  }

  public final void writeSInt64(int fieldNumber, long value) {
    // The same zigzag scheme is applied at 64 bits before the varint is written.
    long encoded = CodedOutput.encodeZigZag64(value);
    output.writeUInt32NoTag(fieldNumber << 3 | 0);
    output.writeUInt64NoTag(encoded);
  }

  public final void writeBytes(int fieldNumber, ByteString value) {
    // Wire type 2 is length-delimited; field 5 gives tag 42.
    output.writeUInt32NoTag(fieldNumber << 3 | 2);
    output.writeBytesNoTag(value);
  }

  public final void writeFloatList(int fieldNumber, List<Float> value, boolean packed) {
    if (packed) {
      // Packed: one length-delimited field, each float takes 4 bytes.
      output.writeUInt32NoTag(fieldNumber << 3 | 2);
      // This first pass only sums sizes, so the length can precede the values; three floats give a
      // length of 12. An empty list still writes the tag and a length of 0.
      int dataSize = 0;
      for (int i = 0; i < value.size(); i++) {
        value.get(i).floatValue();
        dataSize += 4;
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < value.size(); i++) {
        output.writeFloatNoTag(value.get(i).floatValue());
      }
    } else {
      for (int i = 0; i < value.size(); i++) {
        // The unpacked form repeats the tag for each element, so an empty list writes nothing.
        output.writeFloat(fieldNumber, value.get(i).floatValue());
      }
    }
  }

  public final void writeDoubleList(int fieldNumber, List<Double> value, boolean packed) {
    if (packed) {
      // Packed: one length-delimited field, each double takes 8 bytes.
      output.writeUInt32NoTag(fieldNumber << 3 | 2);
      // Two doubles give a packed length of 16.
      int dataSize = 0;
      for (int i = 0; i < value.size(); i++) {
        value.get(i).doubleValue();
        dataSize += 8;
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < value.size(); i++) {
        output.writeDoubleNoTag(value.get(i).doubleValue());
      }
    } else {
      for (int i = 0; i < value.size(); i++) {
        output.writeDouble(fieldNumber, value.get(i).doubleValue());
      }
    }
  }

  public final void writeEnumList(int fieldNumber, List<Integer> value, boolean packed) {
    // Enums are just encoded as int32.
    writeInt32List(fieldNumber, value, packed);
  }

  public final void writeInt32List(int fieldNumber, List<Integer> value, boolean packed) {
    if (packed) {
      output.writeUInt32NoTag(fieldNumber << 3 | 2);
      // Varint sizes vary per value, so each one is measured: values 1 and 300 take 1 and 2 bytes,
      // for a length of 3.
      int dataSize = 0;
      for (int i = 0; i < value.size(); i++) {
        dataSize += CodedOutput.computeInt32SizeNoTag(value.get(i).intValue());
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < value.size(); i++) {
        output.writeInt32NoTag(value.get(i).intValue());
      }
    } else {
      for (int i = 0; i < value.size(); i++) {
        output.writeInt32(fieldNumber, value.get(i).intValue());
      }
    }
  }

  public final void writeFixed32List(int fieldNumber, List<Integer> value, boolean packed) {
    if (packed) {
      output.writeUInt32NoTag(fieldNumber << 3 | 2);
      int dataSize = 0;
      for (int i = 0; i < value.size(); i++) {
        value.get(i).intValue();
        CodedOutput.computeFixed32SizeNoTag();
        // Each fixed32 element adds exactly 4 bytes, whatever its value.
        dataSize += 4;
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < value.size(); i++) {
        output.writeFixed32NoTag(value.get(i).intValue());
      }
    } else {
      for (int i = 0; i < value.size(); i++) {
        int element = value.get(i).intValue();
        // Each unpacked element carries its own wire-type-5 tag.
        output.writeUInt32NoTag(fieldNumber << 3 | 5);
        output.writeFixed32NoTag(element);
      }
    }
  }

  public final void writeUInt32List(int fieldNumber, List<Integer> value, boolean packed) {
    if (packed) {
      output.writeUInt32NoTag(fieldNumber << 3 | 2);
      int dataSize = 0;
      for (int i = 0; i < value.size(); i++) {
        // Values are measured as unsigned varints, matching writeUInt32NoTag below, so the written
        // length equals the bytes that follow.
        dataSize += CodedOutput.computeUInt32SizeNoTag(value.get(i).intValue());
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < value.size(); i++) {
        output.writeUInt32NoTag(value.get(i).intValue());
      }
    } else {
      for (int i = 0; i < value.size(); i++) {
        int element = value.get(i).intValue();
        output.writeUInt32NoTag(fieldNumber << 3 | 0);
        output.writeUInt32NoTag(element);
      }
    }
  }

  public final void writeSFixed32List(int fieldNumber, List<Integer> value, boolean packed) {
    if (packed) {
      output.writeUInt32NoTag(fieldNumber << 3 | 2);
      int dataSize = 0;
      for (int i = 0; i < value.size(); i++) {
        value.get(i).intValue();
        CodedOutput.computeSFixed32SizeNoTag();
        // sfixed32 shares the 4-byte layout and writeFixed32NoTag with fixed32.
        dataSize += 4;
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < value.size(); i++) {
        output.writeFixed32NoTag(value.get(i).intValue());
      }
    } else {
      for (int i = 0; i < value.size(); i++) {
        int element = value.get(i).intValue();
        output.writeUInt32NoTag(fieldNumber << 3 | 5);
        output.writeFixed32NoTag(element);
      }
    }
  }

  public final void writeInt64List(int fieldNumber, List<Long> value, boolean packed) {
    if (packed) {
      output.writeUInt32NoTag(fieldNumber << 3 | 2);
      int dataSize = 0;
      for (int i = 0; i < value.size(); i++) {
        // int64 elements are measured and written as unsigned 64-bit varints, the same encoding
        // writeInt64 uses.
        dataSize += CodedOutput.computeUInt64SizeNoTag(value.get(i).longValue());
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < value.size(); i++) {
        output.writeUInt64NoTag(value.get(i).longValue());
      }
    } else {
      for (int i = 0; i < value.size(); i++) {
        long element = value.get(i).longValue();
        output.writeUInt32NoTag(fieldNumber << 3 | 0);
        output.writeUInt64NoTag(element);
      }
    }
  }

  public final void writeUInt64List(int fieldNumber, List<Long> value, boolean packed) {
    if (packed) {
      output.writeUInt32NoTag(fieldNumber << 3 | 2);
      int dataSize = 0;
      for (int i = 0; i < value.size(); i++) {
        dataSize += CodedOutput.computeUInt64SizeNoTag(value.get(i).longValue());
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < value.size(); i++) {
        output.writeUInt64NoTag(value.get(i).longValue());
      }
    } else {
      for (int i = 0; i < value.size(); i++) {
        long element = value.get(i).longValue();
        output.writeUInt32NoTag(fieldNumber << 3 | 0);
        output.writeUInt64NoTag(element);
      }
    }
  }

  public final void writeFixed64List(int fieldNumber, List<Long> value, boolean packed) {
    if (packed) {
      output.writeUInt32NoTag(fieldNumber << 3 | 2);
      int dataSize = 0;
      for (int i = 0; i < value.size(); i++) {
        value.get(i).longValue();
        CodedOutput.computeFixed64SizeNoTag();
        // Each fixed64 element adds exactly 8 bytes.
        dataSize += 8;
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < value.size(); i++) {
        output.writeFixed64NoTag(value.get(i).longValue());
      }
    } else {
      for (int i = 0; i < value.size(); i++) {
        long element = value.get(i).longValue();
        output.writeUInt32NoTag(fieldNumber << 3 | 1);
        output.writeFixed64NoTag(element);
      }
    }
  }

  public final void writeSFixed64List(int fieldNumber, List<Long> value, boolean packed) {
    if (packed) {
      output.writeUInt32NoTag(fieldNumber << 3 | 2);
      int dataSize = 0;
      for (int i = 0; i < value.size(); i++) {
        value.get(i).longValue();
        CodedOutput.computeSFixed64SizeNoTag();
        // sfixed64 shares the 8-byte layout with fixed64.
        dataSize += 8;
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < value.size(); i++) {
        output.writeFixed64NoTag(value.get(i).longValue());
      }
    } else {
      for (int i = 0; i < value.size(); i++) {
        long element = value.get(i).longValue();
        output.writeUInt32NoTag(fieldNumber << 3 | 1);
        output.writeFixed64NoTag(element);
      }
    }
  }

  public final void writeSInt32List(int fieldNumber, List<Integer> value, boolean packed) {
    if (packed) {
      output.writeUInt32NoTag(fieldNumber << 3 | 2);
      int dataSize = 0;
      for (int i = 0; i < value.size(); i++) {
        // The size is taken for the zigzag form, which is what the second loop writes; -1 encodes
        // to 1 and counts as one byte.
        dataSize += CodedOutput.computeSInt32SizeNoTag(value.get(i).intValue());
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < value.size(); i++) {
        output.writeUInt32NoTag(CodedOutput.encodeZigZag32(value.get(i).intValue()));
      }
    } else {
      for (int i = 0; i < value.size(); i++) {
        int encoded = CodedOutput.encodeZigZag32(value.get(i).intValue());
        output.writeUInt32NoTag(fieldNumber << 3 | 0);
        output.writeUInt32NoTag(encoded);
      }
    }
  }

  public final void writeSInt64List(int fieldNumber, List<Long> value, boolean packed) {
    if (packed) {
      output.writeUInt32NoTag(fieldNumber << 3 | 2);
      int dataSize = 0;
      for (int i = 0; i < value.size(); i++) {
        // This works like sint32 but uses 64-bit zigzag values.
        dataSize += CodedOutput.computeSInt64SizeNoTag(value.get(i).longValue());
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < value.size(); i++) {
        output.writeUInt64NoTag(CodedOutput.encodeZigZag64(value.get(i).longValue()));
      }
    } else {
      for (int i = 0; i < value.size(); i++) {
        long encoded = CodedOutput.encodeZigZag64(value.get(i).longValue());
        output.writeUInt32NoTag(fieldNumber << 3 | 0);
        output.writeUInt64NoTag(encoded);
      }
    }
  }

  public final void writeBoolList(int fieldNumber, List<Boolean> value, boolean packed) {
    if (packed) {
      output.writeUInt32NoTag(fieldNumber << 3 | 2);
      int dataSize = 0;
      for (int i = 0; i < value.size(); i++) {
        value.get(i).booleanValue();
        // Each bool is one byte, so five bools give a length of 5.
        dataSize++;
      }
      output.writeUInt32NoTag(dataSize);
      for (int i = 0; i < value.size(); i++) {
        output.writeRawByte((byte) (value.get(i).booleanValue() ? 1 : 0));
      }
    } else {
      for (int i = 0; i < value.size(); i++) {
        int element = value.get(i).booleanValue() ? 1 : 0;
        output.writeUInt32NoTag(fieldNumber << 3 | 0);
        output.writeRawByte((byte) element);
      }
    }
  }

  public final void writeStringList(int fieldNumber, List<String> value) {
    // Strings are never packed; every element gets its own length-delimited tag. A LazyStringList
    // may hold each entry as a String or as a raw ByteString, and getRaw returns the entry without
    // conversion.
    if (value instanceof LazyStringList) {
      final LazyStringList lazyList = (LazyStringList) value;
      for (int i = 0; i < value.size(); ++i) {
        Object raw = lazyList.getRaw(i);
        if (raw instanceof String) {
          String string = (String) raw;
          output.writeUInt32NoTag(fieldNumber << 3 | 2);
          output.writeStringNoTag(string);
        } else {
          // A raw entry that is not a String must be a ByteString, and it is written as bytes
          // without decoding.
          ByteString bytes = (ByteString) raw;
          output.writeUInt32NoTag(fieldNumber << 3 | 2);
          output.writeBytesNoTag(bytes);
        }
      }
    } else {
      for (int i = 0; i < value.size(); ++i) {
        String string = value.get(i);
        output.writeUInt32NoTag(fieldNumber << 3 | 2);
        output.writeStringNoTag(string);
      }
    }
  }

  public final void writeBytesList(int fieldNumber, List<ByteString> value) {
    for (int i = 0; i < value.size(); ++i) {
      ByteString bytes = value.get(i);
      output.writeUInt32NoTag(fieldNumber << 3 | 2);
      output.writeBytesNoTag(bytes);
    }
  }

  public final void writeMessageField(
      int fieldNumber, Object fieldValue, MessageSchema schema) {
    MessageLite message = (MessageLite) fieldValue;
    // A length-delimited message needs its byte size before the body, so the size is fetched or
    // computed first.
    output.writeUInt32NoTag(fieldNumber << 3 | 2);
    // The message must be an AbstractMessage, because the memoized size is stored there.
    AbstractMessage abstractMessage = (AbstractMessage) message;
    // -1 means the serialized size has not been computed yet.
    int size = abstractMessage.getMemoizedSerializedSize();
    if (size == -1) {
      size = schema.getSerializedSize(abstractMessage);
      // Caching the size means a later write of the same message skips the schema walk.
      abstractMessage.setMemoizedSerializedSize(size);
    }
    output.writeUInt32NoTag(size);
    // output.writer is the writer that the constructor registered, so the body lands in the same
    // stream right after its length.
    schema.writeTo(message, output.writer);
  }

  public final void writeMessageList(int fieldNumber, List<?> value, MessageSchema schema) {
      // Each element is written as its own tagged, length-prefixed message, so an empty list
      // writes nothing.
      for (int i = 0; i < value.size(); i++) {
          writeMessageField(fieldNumber, value.get(i), schema);
      }
  }

  public final void writeGroupField(
      int fieldNumber, Object fieldValue, MessageSchema schema) {
    MessageLite message = (MessageLite) fieldValue;
    // Groups have no length prefix, so no size is computed; field 4 opens with tag 35 and closes
    // with tag 36.
    int tag = fieldNumber << 3;
    output.writeUInt32NoTag(tag | 3);
    schema.writeTo(message, output.writer);
    output.writeUInt32NoTag(tag | 4);
  }

  public final void writeGroupList(int fieldNumber, List<?> value, MessageSchema schema) {
      // Each element becomes a separate start-group and end-group pair.
      for (int i = 0; i < value.size(); i++) {
          writeGroupField(fieldNumber, value.get(i), schema);
      }
  }
}
