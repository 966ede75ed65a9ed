/*
 * Turns a click Uri into an asynchronous result by requesting the publisher custom-rendered click
 * signals from the WebBridge, then passing that answer and the Uri to a SignalsFetcher that runs
 * on the bridge's executor.
 */
package proto.wire;

import android.net.Uri;

/**
 * A {@link Uri} handler that fetches click signals from a {@link WebBridge}.
 */
public final class ClickSignalsHandler implements AsyncTransform {

    public final WebBridge bridge;

    public ClickSignalsHandler(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final AsyncResult apply(Object input) {
        Uri uri = (Uri) input;
        return AsyncResults.transform(
                this.bridge.request("google.afma.nativeAds.getPublisherCustomRenderedClickSignals"),
                new SignalsFetcher(this.bridge, uri),
                this.bridge.executor
        );
    }
}
