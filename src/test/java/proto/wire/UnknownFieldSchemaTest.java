/*
 * Checks that UnknownFieldSchema parses raw protobuf wire data into UnknownFieldSet objects. Each
 * case encodes bytes through the input helper, reads one tag from the resulting CodedInput, and
 * then passes that positioned input to mergeFieldFrom. Malformed groups and wire types 6 and 7
 * must raise ParseException.
 */
package proto.wire;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

/** Unknown fields read from the wire into a message's UnknownFieldSet. */
public class UnknownFieldSchemaTest {
  private final UnknownFieldSchema schema = new UnknownFieldSchema();

  interface Write {
    void to(CodedOutputStream out) throws IOException;
  }

  private static CodedInput input(Write write) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    write.to(out);
    // CodedOutputStream buffers its writes, so without flush the byte array could be missing some
    // or all of the fields.
    out.flush();
    return new CodedInput(CodedInputStream.newInstance(bytes.toByteArray()));
  }

  @Test
  public void readsEveryWireTypeAndNestedGroupsIntoTheMessage() throws IOException {
    CodedInput in = input(out -> {
      out.writeInt64(1, -5L);
      out.writeFixed64(2, 1L << 50);
      out.writeFixed32(3, -9);
      out.writeBytes(4, ByteString.copyFromUtf8("hi"));
      // Wire type 3 opens a group and wire type 4 closes one; group 6 is nested inside group 5, so
      // the closing tags come in reverse order.
      out.writeTag(5, 3);
      out.writeUInt64(1, 7L);
      out.writeTag(6, 3);
      out.writeFixed32(2, 4);
      out.writeTag(6, 4);
      out.writeTag(5, 4);
    });
    TestMessage message = new TestMessage(0);
    UnknownFieldSet fields = (UnknownFieldSet) schema.getMutableUnknownFields(message);
    assertNotSame(UnknownFieldSet.EMPTY, fields);
    assertSame(fields, schema.getMutableUnknownFields(message));
    // Each pass reads one top-level tag. mergeFieldFrom consumes a whole group, nested groups
    // included, so the loop runs five times.
    while (in.readTag() != Integer.MAX_VALUE) {
      assertTrue(schema.mergeFieldFrom(fields, in));
    }
    // A tag is field << 3 | wire type: 1<<3|0 = 8, 2<<3|1 = 17, 3<<3|5 = 29, 4<<3|2 = 34, 5<<3|3 =
    // 43.
    assertEquals(asList(8, 17, 29, 34, 43), fields.tags);
    assertEquals(asList(-5L, 1L << 50, -9, ByteString.copyFromUtf8("hi")), fields.values.subList(0, 4));
    UnknownFieldSet group = (UnknownFieldSet) fields.values.get(4);
    // A group is stored as its own UnknownFieldSet, which is not mutable.
    assertFalse(group.isMutable);
    assertEquals(asList(8, 51), group.tags);
    assertEquals(7L, group.values.get(0));
    UnknownFieldSet inner = (UnknownFieldSet) group.values.get(1);
    assertEquals(asList(21), inner.tags);
    assertEquals(asList(4), inner.values);

    schema.makeImmutable(message);
    // The set obtained before makeImmutable is the one that must now reject writes.
    assertThrows(UnsupportedOperationException.class, () -> fields.addField(8, 1L));
  }

  @Test
  public void badEndGroupsAndWireTypesSixAndSevenThrow() throws IOException {
    CodedInput wrongEnd = input(out -> {
      out.writeTag(5, 3);
      out.writeTag(6, 4);
    });
    CodedInput unclosed = input(out -> {
      out.writeTag(5, 3);
      out.writeInt32(1, 1);
    });
    // 1 << 3 | 6 is tag 14, which is field 1 with wire type 6; the form with 7 gives tag 15.
    for (CodedInput in : asList(wrongEnd, unclosed, input(out -> out.writeUInt32NoTag(1 << 3 | 6)),
        input(out -> out.writeUInt32NoTag(1 << 3 | 7)))) {
      in.readTag();
      assertThrows(ParseException.class, () -> schema.mergeFieldFrom(schema.newUnknownFields(), in));
    }
  }
}
