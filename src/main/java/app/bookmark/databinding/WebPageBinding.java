package app.bookmark.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a web view and two labels, with no bound variables.
 */
public abstract class WebPageBinding extends ViewDataBinding {
  public final WebView webView;

  public final AppCompatTextView primaryLabel;

  public final AppCompatTextView secondaryLabel;

  public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }
}
