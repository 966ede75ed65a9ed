/*
 * Binds the bookmark list item layout, whose root card and one text view are found by id, and
 * tracks a pending rebind with one dirty flag. The constructor maps the views, tags the root and
 * calls invalidateAll to mark the binding dirty. executeBindings then only clears the flag, since
 * the layout has no variables or observed fields.
 */
package app.bookmark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.mv.bookmark.R;

public class ItemBookmarkListBindingImpl extends ItemBookmarkListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value 1 is the slot in the mapped bindings array that receives this view; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.tvPartType, 1);
    }

    public ItemBookmarkListBindingImpl(View root) {
        // The array length 2 covers the root at slot 0 and the one id-mapped view at slot 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, sIncludes, sViewsWithIds));
    }

    // bindings holds the root view at index 0, then the views listed in sViewsWithIds
    private ItemBookmarkListBindingImpl(View root, Object[] bindings) {
        super(null, root, 0, (CardView) bindings[0], (AppCompatTextView) bindings[1]);
        // Any nonzero value counts as pending in hasPendingBindings; invalidateAll below replaces
        // this with 1.
        this.mDirtyFlags = -1;
        this.cardRoot.setTag(null);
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
            // Marks the binding dirty. hasPendingBindings() stays true until executeBindings() resets the flags.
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
