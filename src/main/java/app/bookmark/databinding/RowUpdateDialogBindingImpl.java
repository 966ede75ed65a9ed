/*
 * Binds the update dialog row layout: five views are found by id, the constraint layout root is
 * kept in its own field and the rest are passed up by slot. Construction tags the root and calls
 * invalidateAll to mark one pending rebind. executeBindings only clears that flag, because the
 * layout binds no variables and observes no fields.
 */
package app.bookmark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mv.bookmark.R;

public class RowUpdateDialogBindingImpl extends RowUpdateDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout root;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the mapped bindings array for that view id; slot 0 stays
        // reserved for the root, so the slots run from 1 to 4.
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvUpdateFeature, 2);
        sViewsWithIds.put(R.id.tvUpdateDesc, 3);
        sViewsWithIds.put(R.id.tv_btn_update_now, 4);
    }

    public RowUpdateDialogBindingImpl(View root) {
        // The array length 5 is the root plus the four id-mapped views; it must grow if an entry
        // is added above.
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, sViewsWithIds));
    }

    // bindings holds the root view at index 0, then the views listed in sViewsWithIds
    private RowUpdateDialogBindingImpl(View root, Object[] bindings) {
        // Slots are reordered to match the parent constructor: slot 1 logo, 4 update button, 3
        // description, 2 feature.
        super(null, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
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
            // Marks the binding dirty before requestRebind() runs. hasPendingBindings() is true until executeBindings().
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
