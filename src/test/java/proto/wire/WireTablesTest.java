/*
 * Pins three fixed tables: the numbers EnumValidator accepts, the schemas SchemaLoader loaded, and
 * the INDICES array of RequestTypeMapping.
 */
package proto.wire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The enum range check, the schema choice and the request-type index table. */
public class WireTablesTest {

  @Test
  public void enumValidatorAcceptsOnlyRequestTypeNumbers() {
    StringBuilder inRange = new StringBuilder();
    // One character for each number from -1 to 3, so only 0, 1 and 2 may be accepted.
    for (int number = -1; number <= 3; number++) {
      inRange.append(EnumValidator.INSTANCE.isInRange(number) ? '+' : '-');
    }
    assertEquals("-+++-", inRange.toString());
  }

  @Test
  public void schemaLoaderFallsBackToTheLiteSchemaAlone() {
    // Only the lite schema is expected to load, so fullSchema stays null.
    assertNull(SchemaLoader.fullSchema);
    assertNotNull(SchemaLoader.liteSchema);
  }

  @Test
  public void requestTypeMappingIndexTable() {
    assertArrayEquals(new int[] {3, 1, 2}, RequestTypeMapping.INDICES);
  }
}
