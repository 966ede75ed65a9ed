// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdLoader {
  public final Reporter reporter = new Reporter();
  public ServiceConfig config;
  public RequestInfo requestInfo;

  /** Records the arguments of each report. */
  public static class Reporter {
    public final List<List<Object>> reports = new ArrayList<>();

    public void report(ServiceConfig config, RequestInfo requestInfo, boolean cached,
        String request, String result, String requestId) {
      reports.add(Arrays.asList(config, requestInfo, cached, request, result, requestId));
    }
  }
}
