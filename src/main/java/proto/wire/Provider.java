package proto.wire;

/**
 * General type for component providers.
 *
 * @param <T> the provided type
 */
public interface Provider<T> {
  /**
   * Whether each call returns a new or a shared instance depends on the implementation.
   */
  T get();
}
