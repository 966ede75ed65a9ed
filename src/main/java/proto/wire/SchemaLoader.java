/*
 * Reflectively instantiates the full schema, leaving fullSchema null on any exception, and always
 * builds liteSchema, so code that uses fullSchema must expect null.
 */
package proto.wire;

public abstract class SchemaLoader {

  public static final GeneratedSchema fullSchema;
  public static final GeneratedSchema liteSchema;

  static {
    GeneratedSchema schema = null;
    try {
      schema = (GeneratedSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull")
          .getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // Full runtime schema is not available; stays null.
    }
    fullSchema = schema;
    liteSchema = new GeneratedSchema();
  }
}
