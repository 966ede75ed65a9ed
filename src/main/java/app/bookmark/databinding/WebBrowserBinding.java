/*
 * Declares the in-app browser binding. The web view, its progress bar, a menu layout with home,
 * refresh, back and forward buttons, and the no-internet and retry labels are final fields.
 * mShowProgress holds the progress flag, which the concrete class stores through setShowProgress()
 * and maps to the progress bar's visibility on the next rebind.
 */
package app.bookmark.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class WebBrowserBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final LinearLayoutCompat webMenuLayout;

  public final WebView webView;

  public final AppCompatImageView backButton;

  public final AppCompatImageView forwardButton;

  public final AppCompatImageView homeButton;

  public final AppCompatTextView internetLabel;

  public final AppCompatImageView refreshButton;

  public final AppCompatTextView retryLabel;

  public Boolean mShowProgress;

  /**
   * Each view is assigned once here, after ViewDataBinding records the component, root and local
   * field count. Callers pass the views in this parameter order, which differs from their slot
   * order.
   */
  public WebBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, LinearLayoutCompat webMenuLayout, WebView webView,
      AppCompatImageView backButton, AppCompatImageView forwardButton,
      AppCompatImageView homeButton, AppCompatTextView internetLabel,
      AppCompatImageView refreshButton, AppCompatTextView retryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webMenuLayout = webMenuLayout;
    this.webView = webView;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.homeButton = homeButton;
    this.internetLabel = internetLabel;
    this.refreshButton = refreshButton;
    this.retryLabel = retryLabel;
  }

  public abstract void setShowProgress(Boolean showProgress);
}
