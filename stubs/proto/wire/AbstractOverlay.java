// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

public abstract class AbstractOverlay {
  public AbstractOverlay(AdCore adCore, AdTimer adTimer, AdRenderer adRenderer, AdNetwork adNetwork,
      AdEvents adEvents, AdLayout adLayout, AdTracker adTracker, AdPolicy adPolicy, AdStats adStats,
      OverlayHost host) {
  }

  public abstract void onEvent();
}
