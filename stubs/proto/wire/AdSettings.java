// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

public class AdSettings {
  public CallbackHandler callback;
  public AdListenerBridge listener;
  public String adUnit;
  public ServiceConfig adConfig;
}
