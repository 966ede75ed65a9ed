/*
 * An overlay that hands all nine collaborators plus the host to AbstractOverlay, keeps its own
 * reference to the host, and answers onEvent by calling host.handleEvent.
 */
package proto.wire;

public final class OverlayController extends AbstractOverlay {

  public final OverlayHost mHost;

  public OverlayController(AdCore adCore, AdTimer adTimer,
                            AdRenderer adRenderer, AdNetwork adNetwork,
                            AdEvents adEvents, AdLayout adLayout,
                            AdTracker adTracker, AdPolicy adPolicy,
                            AdStats adStats, OverlayHost host) {
    super(adCore, adTimer, adRenderer, adNetwork, adEvents, adLayout, adTracker, adPolicy, adStats, host);
    mHost = host;
  }

  @Override
  public final void onEvent() {
    mHost.handleEvent();
  }
}
