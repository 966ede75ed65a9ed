/*
 * Binds the settings screen layout: ten views are found by id, the constraint layout root is kept
 * here and the other nine are passed to the parent by slot. Construction tags the root and calls
 * invalidateAll to mark a pending rebind. executeBindings only clears the flag, since nothing in
 * this layout is bound to variables or observed fields.
 */
package app.bookmark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mv.bookmark.R;

public class SettingsBinding extends SettingsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout root;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of this table, not the parent's argument order; the private
        // constructor maps between the two.
        sViewsWithIds.put(R.id.tvFingerPrintAuthentication, 1);
        sViewsWithIds.put(R.id.swFingerPrintAuthentication, 2);
        sViewsWithIds.put(R.id.tvContactUs, 3);
        sViewsWithIds.put(R.id.tvTerms, 4);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.tvShareApp, 7);
        sViewsWithIds.put(R.id.tvRateApp, 8);
        sViewsWithIds.put(R.id.tvMoreApp, 9);
    }

    public SettingsBinding(View root) {
        // The array length 10 is the root at slot 0 plus the nine id-mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 10, sIncludes, sViewsWithIds));
    }

    // bindings holds the root view at index 0, then the views listed in sViewsWithIds
    private SettingsBinding(View root, Object[] bindings) {
        // Example of the slot mapping: the switch is slot 2 but the first view argument,
        // tvFingerPrintAuthentication is slot 1 but the third, and view1 is slot 6 and goes last.
        super(null, root, 0, (Switch) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4], (View) bindings[6]);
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
            // Marks the binding dirty before requestRebind() runs. executeBindings() resets it.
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
