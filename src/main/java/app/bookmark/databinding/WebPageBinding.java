package app.bookmark.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a web view, its no-internet label and the retry label, with no bound variables.
 */
public abstract class WebPageBinding extends ViewDataBinding {
  public final WebView webView;

  public final AppCompatTextView internetLabel;

  public final AppCompatTextView retryLabel;

  public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, AppCompatTextView internetLabel, AppCompatTextView retryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.internetLabel = internetLabel;
    this.retryLabel = retryLabel;
  }
}
