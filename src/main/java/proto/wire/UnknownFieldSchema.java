/*
 * Stores protobuf fields that a message does not recognize in the message's UnknownFieldSet.
 * mergeFieldFrom reads the payload for the tag the input last read, splits that tag into field
 * number and wire type, and files the value under a rebuilt tag. A group recurses into a nested
 * set until its end tag. Extensions are reported as unsupported.
 */
package proto.wire;

import com.google.protobuf.ByteString;

import java.io.IOException;

/**
 * Provides access to the unknown field set for a particular message.
 */
public final class UnknownFieldSchema {

  /**
   * Whether or not this implementation supports extensions.
   */
  public boolean supportsExtensions() {
    return false;
  }

  public Object newUnknownFields() {
    return UnknownFieldSet.create();
  }

  public void setUnknownFields(Object message, Object fields) {
    UnknownFieldSet unknownFields = (UnknownFieldSet) fields;
    ((GeneratedMessage) message).unknownFields = unknownFields;
  }

  public void makeImmutable(Object message) {
    ((GeneratedMessage) message).unknownFields.isMutable = false;
  }

  public Object getUnknownFields(Object message) {
    return ((GeneratedMessage) message).unknownFields;
  }

  public Object getMutableUnknownFields(Object message) {
    GeneratedMessage msg = (GeneratedMessage) message;
    UnknownFieldSet unknownFields = msg.unknownFields;
    // EMPTY is compared by identity; a message that still points at it gets a fresh set of its
    // own, so additions go to that set rather than into EMPTY.
    if (unknownFields == UnknownFieldSet.EMPTY) {
      unknownFields = UnknownFieldSet.create();
      msg.unknownFields = unknownFields;
    }
    return unknownFields;
  }

  public boolean mergeFieldFrom(Object unknownFields, CodedInput input) throws IOException {
    // The caller must already have read the tag; for example, tag 42 gives field 5 and wire type
    // 2.
    int tag = input.lastTag;
    int fieldNumber = tag >>> 3;
    int wireType = tag & 7;
    switch (wireType) {
      case 0:
        // Varints are read as 64-bit values and stored as Long.
        addVarint(unknownFields, fieldNumber, input.readInt64());
        return true;
      case 1:
        long fixed64 = input.readFixed64();
        ((UnknownFieldSet) unknownFields).addField(fieldNumber << 3 | 1, Long.valueOf(fixed64));
        return true;
      case 5:
        int fixed32 = input.readFixed32();
        ((UnknownFieldSet) unknownFields).addField(fieldNumber << 3 | 5, Integer.valueOf(fixed32));
        return true;
      case 2:
        addLengthDelimited(unknownFields, fieldNumber, input.readBytes());
        return true;
      case 3:
        // Group field 7 gives groupTag 56 and endGroupTag 60.
        UnknownFieldSet subFields = UnknownFieldSet.create();
        int groupTag = fieldNumber << 3;
        int endGroupTag = groupTag | 4;
        // Read nested fields until the end-group tag or end of input.
        while (true) {
          int nextTag = input.readTag();
          if (nextTag == Integer.MAX_VALUE) {
            break;
          }
          // A false return means the nested call reached an end-group tag, which ends this group.
          if (!mergeFieldFrom(subFields, input)) {
            break;
          }
        }
        // The loop can also stop when readTag returns Integer.MAX_VALUE, so lastTag is checked to
        // confirm the group closed with its own end tag.
        if (endGroupTag != input.lastTag) {
          throw ParseException.invalidEndGroup();
        }
        // The nested set is frozen before it is stored under the start-group tag.
        subFields.makeImmutable();
        ((UnknownFieldSet) unknownFields).addField(groupTag | 3, subFields);
        return true;
      case 4:
        // Returning false on an end-group tag tells the enclosing group loop to stop.
        return false;
      default:
        throw ParseException.invalidWireType();
    }
  }

  /**
   * Varints carry wire type 0, so the tag is just fieldNumber << 3.
   */
  public void addVarint(Object unknownFields, int fieldNumber, long value) {
    ((UnknownFieldSet) unknownFields).addField(fieldNumber << 3, Long.valueOf(value));
  }

  public void addLengthDelimited(Object unknownFields, int fieldNumber, ByteString value) {
    ((UnknownFieldSet) unknownFields).addField(fieldNumber << 3 | 2, value);
  }
}
