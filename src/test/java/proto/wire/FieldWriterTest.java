/*
 * FieldWriter wraps a CodedOutputStream that writes into a byte buffer, and everything it writes
 * is parsed back with protobuf's CodedInputStream, comparing every tag, wire type and value. The
 * helpers tag, field and message each read one expected field, so any extra, missing or misordered
 * field fails a tag check or the final isAtEnd. Wire types follow the protobuf encoding: 0 varint,
 * 1 64-bit, 2 length-delimited, 3 and 4 group start and end, 5 32-bit.
 */
package proto.wire;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.StringValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** What FieldWriter writes parses back with protobuf's CodedInputStream. */
public class FieldWriterTest {
  private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
  private final CodedOutputStream stream = CodedOutputStream.newInstance(bytes);
  private final FieldWriter writer = new FieldWriter(new CodedOutput(stream));

  interface Read {
    Object from(CodedInputStream in) throws IOException;
  }

  /**
   * CodedOutputStream buffers writes, so it must be flushed before the byte array holds everything
   * written.
   */
  private CodedInputStream written() throws IOException {
    stream.flush();
    return CodedInputStream.newInstance(bytes.toByteArray());
  }

  private static void tag(CodedInputStream in, int field, int wireType) throws IOException {
    // A tag is the field number shifted left three bits, ORed with the wire type: field 13, wire
    // type 2 gives 13 << 3 | 2 = 106.
    assertEquals(field << 3 | wireType, in.readTag());
  }

  private static Object field(CodedInputStream in, int field, int wireType, Read read) throws IOException {
    tag(in, field, wireType);
    return read.from(in);
  }

  private static int message(CodedInputStream in, int field) throws IOException {
    // Reads a length-delimited field and parses its bytes as a nested message that must hold only
    // field 1 as a varint, then returns that value.
    CodedInputStream body = CodedInputStream.newInstance((byte[]) field(in, field, 2, CodedInputStream::readByteArray));
    int value = (int) field(body, 1, 0, CodedInputStream::readInt32);
    assertTrue(body.isAtEnd());
    return value;
  }

  @Test
  public void scalarsParseBackWithTheirTags() throws IOException {
    writer.writeSFixed32(1, -7);
    writer.writeInt64(2, -1L);
    writer.writeSFixed64(3, Long.MIN_VALUE);
    writer.writeEnum(4, 3);
    writer.writeInt32(5, -2);
    writer.writeFixed64(6, 1L << 40);
    writer.writeFixed32(7, 0xCAFEBABE);
    writer.writeBool(8, true);
    writer.writeUInt32(9, -1);
    // ZigZag encodes -1 as 1, so the raw varint read below gives 1.
    writer.writeSInt32(10, -1);
    writer.writeUInt64(11, -1L);
    writer.writeSInt64(12, Long.MIN_VALUE);
    writer.writeBytes(13, ByteString.copyFromUtf8("ab"));
    CodedInputStream in = written();
    assertEquals(-7, field(in, 1, 5, CodedInputStream::readSFixed32));
    assertEquals(-1L, field(in, 2, 0, CodedInputStream::readInt64));
    assertEquals(Long.MIN_VALUE, field(in, 3, 1, CodedInputStream::readSFixed64));
    assertEquals(3, field(in, 4, 0, CodedInputStream::readEnum));
    assertEquals(-2, field(in, 5, 0, CodedInputStream::readInt32));
    assertEquals(1L << 40, field(in, 6, 1, CodedInputStream::readFixed64));
    assertEquals(0xCAFEBABE, field(in, 7, 5, CodedInputStream::readFixed32));
    assertEquals(true, field(in, 8, 0, CodedInputStream::readBool));
    assertEquals(-1, field(in, 9, 0, CodedInputStream::readUInt32));
    assertEquals(1, field(in, 10, 0, CodedInputStream::readRawVarint32));
    assertEquals(-1L, field(in, 11, 0, CodedInputStream::readUInt64));
    assertEquals(Long.MIN_VALUE, field(in, 12, 0, CodedInputStream::readSInt64));
    assertEquals(ByteString.copyFromUtf8("ab"), field(in, 13, 2, CodedInputStream::readBytes));
    assertTrue(in.isAtEnd());
  }

  interface ListWrite<T> {
    void to(int fieldNumber, List<T> values, boolean packed);
  }

  /** Writes the values packed in field 1 and unpacked in field 2, and reads both back. */
  private <T> void list(ListWrite<T> write, List<T> values, int wireType, int length, Read read)
      throws IOException {
    // Flushing before the reset keeps bytes still buffered from earlier writes from landing after
    // it.
    stream.flush();
    bytes.reset();
    // Field 1 holds the values packed under one tag, field 2 the same values each with its own
    // tag.
    write.to(1, values, true);
    write.to(2, values, false);
    CodedInputStream in = written();
    tag(in, 1, 2);
    // pushLimit confines reading to the packed payload, so isAtEnd checks that its declared length
    // is used up exactly; popLimit then restores the outer limit.
    int limit = in.pushLimit(in.readRawVarint32());
    // The length is the payload in bytes: for int32 values 1, -1 and 300 it is 1 + 10 + 2 = 13,
    // since a negative int32 is sign-extended to a ten-byte varint.
    assertEquals(length, in.getBytesUntilLimit());
    for (T value : values) {
      assertEquals(value, read.from(in));
    }
    assertTrue(in.isAtEnd());
    in.popLimit(limit);
    for (T value : values) {
      assertEquals(value, field(in, 2, wireType, read));
    }
    assertTrue(in.isAtEnd());
  }

  @Test
  public void listsPackWithTheExactByteLengthOrTagEachElement() throws IOException {
    // Fixed-width types take 4 or 8 bytes per element: three floats make 12, two doubles 16.
    list(writer::writeFloatList, asList(1f, -2.5f, 3f), 5, 12, CodedInputStream::readFloat);
    list(writer::writeDoubleList, asList(0.5, -1e300), 1, 16, CodedInputStream::readDouble);
    list(writer::writeEnumList, asList(0, 2), 0, 2, CodedInputStream::readEnum);
    list(writer::writeInt32List, asList(1, -1, 300), 0, 13, CodedInputStream::readInt32);
    list(writer::writeFixed32List, asList(1, -1), 5, 8, CodedInputStream::readFixed32);
    // 300 takes two varint bytes and -1 as uint32 five, 7 in all.
    list(writer::writeUInt32List, asList(300, -1), 0, 7, CodedInputStream::readUInt32);
    list(writer::writeSFixed32List, asList(-5), 5, 4, CodedInputStream::readSFixed32);
    list(writer::writeInt64List, asList(-1L, 127L), 0, 11, CodedInputStream::readInt64);
    // 128 takes two varint bytes and Long.MAX_VALUE nine, 11 in all.
    list(writer::writeUInt64List, asList(128L, Long.MAX_VALUE), 0, 11, CodedInputStream::readUInt64);
    list(writer::writeFixed64List, asList(1L, -1L), 1, 16, CodedInputStream::readFixed64);
    list(writer::writeSFixed64List, asList(-9L), 1, 8, CodedInputStream::readSFixed64);
    // After ZigZag, -1 takes one byte, 64 two and Integer.MIN_VALUE five, 8 in all.
    list(writer::writeSInt32List, asList(-1, 64, Integer.MIN_VALUE), 0, 8, CodedInputStream::readSInt32);
    // After ZigZag, -1 takes one byte and Long.MIN_VALUE ten, 11 in all.
    list(writer::writeSInt64List, asList(-1L, Long.MIN_VALUE), 0, 11, CodedInputStream::readSInt64);
    list(writer::writeBoolList, asList(true, false, true), 0, 3, CodedInputStream::readBool);
    // An empty list still gets the packed tag with length 0, and no unpacked fields.
    list(writer::writeInt32List, Collections.<Integer>emptyList(), 0, 0, CodedInputStream::readInt32);
  }

  @Test
  public void stringsAndBytesAreLengthDelimitedFields() throws IOException {
    LazyStringArrayList lazy = new LazyStringArrayList();
    lazy.add("x");
    // The lazy list holds a String and a ByteString whose single 0xff byte is not valid UTF-8, so
    // both are read back as bytes.
    lazy.add(ByteString.copyFrom(new byte[] {(byte) 0xff}));
    writer.writeStringList(1, asList("a", "\u00e9"));
    writer.writeStringList(2, lazy);
    // An empty ByteString still yields a field, with length 0.
    writer.writeBytesList(3, asList(ByteString.EMPTY, ByteString.copyFromUtf8("b")));
    CodedInputStream in = written();
    assertEquals("a", field(in, 1, 2, CodedInputStream::readString));
    assertEquals("\u00e9", field(in, 1, 2, CodedInputStream::readString));
    assertEquals(ByteString.copyFromUtf8("x"), field(in, 2, 2, CodedInputStream::readBytes));
    assertEquals(ByteString.copyFrom(new byte[] {(byte) 0xff}), field(in, 2, 2, CodedInputStream::readBytes));
    assertEquals(ByteString.EMPTY, field(in, 3, 2, CodedInputStream::readBytes));
    assertEquals(ByteString.copyFromUtf8("b"), field(in, 3, 2, CodedInputStream::readBytes));
    assertTrue(in.isAtEnd());
  }

  @Test
  public void messagesAreSizedOnceAndGroupsAreFramedByTags() throws IOException {
    TestMessage.Schema schema = new TestMessage.Schema();
    TestMessage first = new TestMessage(150);
    writer.writeMessageField(1, first, schema);
    writer.writeMessageList(2, asList(first, new TestMessage(-1)), schema);
    writer.writeGroupField(5, new TestMessage(7), schema);
    writer.writeGroupList(6, asList(new TestMessage(8)), schema);
    // 150 needs two varint bytes plus a one-byte tag, so the memoized size is 3.
    assertEquals(3, first.getMemoizedSerializedSize());
    // first is written twice and four messages in all, yet only two sizings happen: only fields 1
    // and 2 need a length prefix, and first's size stays memoized.
    assertEquals(2, schema.sized);
    // The schema writes each body through this same writer.
    assertSame(writer, schema.writer);
    CodedInputStream in = written();
    assertEquals(150, message(in, 1));
    assertEquals(150, message(in, 2));
    assertEquals(-1, message(in, 2));
    // 43 is 5 << 3 | 3, the start-group tag of field 5; 44 is its end tag.
    assertEquals(43, in.readTag());
    assertEquals(7, field(in, 1, 0, CodedInputStream::readInt32));
    assertEquals(44, in.readTag());
    tag(in, 6, 3);
    assertEquals(8, field(in, 1, 0, CodedInputStream::readInt32));
    tag(in, 6, 4);
    assertTrue(in.isAtEnd());
  }

  @Test
  public void messageSetItemsHoldTypeIdAndPayloadInAGroup() throws IOException {
    // Each item is a field 1 group holding the type id as field 2 and the payload as field 3, for
    // a raw ByteString as for a message.
    writer.writeMessageSetItem(100, ByteString.copyFromUtf8("raw"));
    writer.writeMessageSetItem(101, StringValue.of("msg"));
    CodedInputStream in = written();
    tag(in, 1, 3);
    assertEquals(100, field(in, 2, 0, CodedInputStream::readUInt32));
    assertEquals(ByteString.copyFromUtf8("raw"), field(in, 3, 2, CodedInputStream::readBytes));
    tag(in, 1, 4);
    tag(in, 1, 3);
    assertEquals(101, field(in, 2, 0, CodedInputStream::readUInt32));
    // The message payload is written as its serialized bytes, so it parses back with
    // StringValue.parseFrom.
    assertEquals("msg", StringValue.parseFrom((ByteString) field(in, 3, 2, CodedInputStream::readBytes)).getValue());
    tag(in, 1, 4);
    assertTrue(in.isAtEnd());
  }

  @Test
  public void refusesANullOutput() {
    // The NullPointerException's message names the parameter, output.
    assertEquals("output", assertThrows(NullPointerException.class, () -> new FieldWriter(null)).getMessage());
  }
}
