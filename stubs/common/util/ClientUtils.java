// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package common.util;

public final class ClientUtils {
  /** The arguments of the last logFailure call. */
  public static String loggedMessage;
  public static Throwable loggedThrowable;
  public static String loggedTag;

  public static void checkNotNull(Object value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
  }

  public static void logFailure(String message, Throwable t, String tag) {
    loggedMessage = message;
    loggedThrowable = t;
    loggedTag = tag;
  }
}
