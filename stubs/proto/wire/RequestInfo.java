// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

public class RequestInfo {
  public final String requestId;

  public RequestInfo(String requestId) {
    this.requestId = requestId;
  }
}
