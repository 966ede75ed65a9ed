package proto.wire;

import com.google.protobuf.MessageLite;

/**
 * A message that remembers its serialized size once it has been computed.
 */
public abstract class AbstractMessage implements MessageLite {

  /** -1 until the serialized size is known. */
  private int memoizedSerializedSize = -1;

  public int getMemoizedSerializedSize() {
    return memoizedSerializedSize;
  }

  public void setMemoizedSerializedSize(int size) {
    memoizedSerializedSize = size;
  }
}
