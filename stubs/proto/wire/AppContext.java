// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

import java.util.ArrayList;
import java.util.List;

public class AppContext {
  public Provider<ErrorReporter> errorReporterProvider;

  /** Records the errors reported. */
  public static class ErrorReporter {
    public final List<String> reported = new ArrayList<>();

    public void report(String error) {
      reported.add(error);
    }
  }
}
