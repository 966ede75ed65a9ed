/*
 * Binds the browser layout, whose only bound value is the progress bar's visibility. The view tree
 * is mapped into ten slots. setShowProgress() records bit 0x1 and requests a rebind, and
 * executeBindings() clears the flags and passes the unboxed value to ViewUtils.setVisible().
 * invalidateAll() sets 0x2, which the same mask accepts, so the constructor's rebind also applies
 * the current value.
 */
package app.bookmark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mv.bookmark.R;

import app.ui.view.ViewUtils;

public class WebBrowserBindingImpl extends WebBrowserBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The progress bar takes slot 1 but has no entry here, so mapBindings() finds it and the root
    // by their tags. The ids fill slots 2 to 9.
    sViewsWithIds.put(R.id.mWebView, 2);
    sViewsWithIds.put(R.id.tvInternet, 3);
    sViewsWithIds.put(R.id.tvRetry, 4);
    sViewsWithIds.put(R.id.llWebMenu, 5);
    sViewsWithIds.put(R.id.tvHome, 6);
    sViewsWithIds.put(R.id.tvRefresh, 7);
    sViewsWithIds.put(R.id.tvBack, 8);
    sViewsWithIds.put(R.id.tvForward, 9);
  }
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public WebBrowserBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 10, sIncludes, sViewsWithIds));
  }

  private WebBrowserBindingImpl(View root, Object[] bindings) {
    // Casts follow the parent's parameter order: slot 8 (tvBack) becomes backButton and slot 7
    // (tvRefresh) becomes refreshButton.
    super(null, root, 0, (ProgressBar) bindings[1], (androidx.appcompat.widget.LinearLayoutCompat) bindings[5], (android.webkit.WebView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // In this constructor, only the tag-found views, the progress bar and the root, have their
    // tags cleared.
    this.progressBar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setShowProgress(Boolean showProgress) {
    this.mShowProgress = showProgress;
    synchronized(this) {
      // 0x1 marks showProgress; 0x2 is the full-rebind bit set by invalidateAll().
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // 1 is showProgress, the id its setter notifies; any other id returns false.
    if (1 == variableId) {
      setShowProgress((Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean showProgress = mShowProgress;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowProgress = false;

    // Example: a null showProgress unboxes to false, so the progress bar gets false. After
    // invalidateAll() the flags are 0x2, and 0x2 & 0x3 is non-zero, so the value is applied.
    if ((dirtyFlags & 0x3L) != 0) {

        // read ViewDataBinding.safeUnbox(showProgress)
        androidxDatabindingViewDataBindingSafeUnboxShowProgress = ViewDataBinding.safeUnbox(showProgress);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewUtils.setVisible(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxShowProgress);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x2 is the full-rebind bit and passes the 0x3 mask in
      // executeBindings().
      mDirtyFlags = 0x2L;
    }
    super.requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object _binding, int localFieldVariableId) {
    // The local field count is 0, so no observed field reports changes.
    return false;
  }
}
