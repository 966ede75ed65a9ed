/*
 * Binds the web page layout: a web view and the tvInternet and tvRetry text views are found by id
 * and passed to the parent, while the constraint layout root is kept here. Construction tags the
 * root and calls invalidateAll to mark a pending rebind. executeBindings only clears the flag,
 * because this layout binds no variables.
 */
package app.bookmark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mv.bookmark.R;

public class WebViewLayoutBinding extends WebPageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout root;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the mapped array positions for these ids; slot 0 is the root.
        sViewsWithIds.put(R.id.mWebView, 1);
        sViewsWithIds.put(R.id.tvInternet, 2);
        sViewsWithIds.put(R.id.tvRetry, 3);
    }

    public WebViewLayoutBinding(View root) {
        // The array length 4 must equal one more than the number of entries in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, sViewsWithIds));
    }

    // bindings holds the root view at index 0, then the views listed in sViewsWithIds
    private WebViewLayoutBinding(View root, Object[] bindings) {
        // Here the slot order and the parent's argument order are the same: web view, then the
        // tvInternet view, then the tvRetry view.
        super(null, root, 0, (WebView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
      // This layout binds no variables.
      return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind() runs, so hasPendingBindings() reports true from then on.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        return changed;
    }

}
