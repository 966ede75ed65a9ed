package proto.wire;

/**
 * The schema of messages of the lite runtime, which {@link SchemaLoader} always provides.
 */
public class GeneratedSchema {
}
