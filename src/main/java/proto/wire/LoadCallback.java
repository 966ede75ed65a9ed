/*
 * Reports the outcome of a load for one request string through the loader's reporter. Both paths
 * pass the same config, request info, false flag and request id; success supplies the string
 * result and failure supplies null, discarding the throwable.
 */
package proto.wire;

public final class LoadCallback implements Callback {

  public final AdLoader loader;
  public final String request;

  public LoadCallback(AdLoader loader, String request) {
    this.loader = loader;
    this.request = request;
  }

  @Override
  public final void onSuccess(Object value) {
    String result = (String) value;
    loader.reporter.report(loader.config, loader.requestInfo,
        false, request, result, loader.requestInfo.requestId);
  }

  @Override
  public final void onFailure(Throwable t) {
    loader.reporter.report(loader.config, loader.requestInfo,
        false, request, null, loader.requestInfo.requestId);
  }
}
