package proto.wire;

/**
 * A message with the fields its parser did not know, kept in an {@link UnknownFieldSet}.
 */
public abstract class GeneratedMessage extends AbstractMessage {

  /** The shared empty set until a field is stored. */
  public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;
}
