/*
 * Maps the fingerprint dialog's view tree into five slots. It keeps the ConstraintLayout root from
 * slot 0 and passes the divider, close icon, message and title on to the parent. No variables are
 * bound, so a rebind does nothing but clear mDirtyFlags, and hasPendingBindings() returns true
 * until the next executeBindings().
 */
package app.bookmark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mv.bookmark.R;

public class DialogFingerprintAvailableBindingImpl extends DialogFingerprintAvailableBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Four ids fill slots 1 to 4 and the root fills slot 0, which gives the 5 passed to
    // mapBindings().
    sViewsWithIds.put(R.id.tvDialogTitle, 1);
    sViewsWithIds.put(R.id.ivCloseDialog, 2);
    sViewsWithIds.put(R.id.divider1, 3);
    sViewsWithIds.put(R.id.tvDialogMessage, 4);
  }
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public DialogFingerprintAvailableBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogFingerprintAvailableBindingImpl(View root, Object[] bindings) {
    // Casts follow the parent's parameter order: slot 3 (divider1) as a plain View, slot 2
    // (ivCloseDialog) as the close icon, slot 4 as the message and slot 1 as the title.
    super(null, root, 0, (android.view.View) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag; setRootTag() then records this binding on the root before the first
    // rebind is requested.
    this.rootLayout.setTag(null);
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
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit, and hasPendingBindings() stays true until executeBindings() clears it.
      mDirtyFlags = 0x1L;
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
    return false;
  }
}
