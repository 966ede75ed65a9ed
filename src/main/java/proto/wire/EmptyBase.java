package proto.wire;

/**
 * Empty base class.
 */
public abstract class EmptyBase {
}
