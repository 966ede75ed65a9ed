package proto.wire;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * The input UnknownFieldSchema reads from, over protobuf's CodedInputStream.
 */
public final class CodedInput {

  /** The tag readTag read last; 0 once the input has ended. */
  public int lastTag;

  private final CodedInputStream in;

  public CodedInput(CodedInputStream in) {
    this.in = in;
  }

  /** Reads the next tag into lastTag and returns it, or Integer.MAX_VALUE at the end of input. */
  public int readTag() throws IOException {
    lastTag = in.readTag();
    return lastTag == 0 ? Integer.MAX_VALUE : lastTag;
  }

  public long readInt64() throws IOException {
    return in.readInt64();
  }

  public long readFixed64() throws IOException {
    return in.readFixed64();
  }

  public int readFixed32() throws IOException {
    return in.readFixed32();
  }

  public ByteString readBytes() throws IOException {
    return in.readBytes();
  }
}
