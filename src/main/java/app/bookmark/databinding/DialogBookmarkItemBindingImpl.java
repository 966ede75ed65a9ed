/*
 * Binds the bookmark item dialog with no variables. The view tree is mapped into seven slots, the
 * CardView root in slot 0 and six id-matched views after it, and the slots are cast into
 * DialogBookmarkItemBinding's fields. Because nothing is bound, executeBindings() only resets the
 * dirty flags.
 */
package app.bookmark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mv.bookmark.R;

public class DialogBookmarkItemBindingImpl extends DialogBookmarkItemBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers decide the constructor casts below: ivDelete in slot 1 becomes deleteIcon
    // and btnYes in slot 6 becomes yesButton.
    sViewsWithIds.put(R.id.ivDelete, 1);
    sViewsWithIds.put(R.id.tvDialogTitle, 2);
    sViewsWithIds.put(R.id.etBookmarkLabel, 3);
    sViewsWithIds.put(R.id.etBookmark, 4);
    sViewsWithIds.put(R.id.btnNo, 5);
    sViewsWithIds.put(R.id.btnYes, 6);
  }
  /**
   * Holds -1 until the constructor's invalidateAll() assigns 0x1. Either value makes
   * hasPendingBindings() return true.
   */
  public long mDirtyFlags = -1L;

  public DialogBookmarkItemBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogBookmarkItemBindingImpl(View root, Object[] bindings) {
    super(null, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.cardview.widget.CardView) bindings[0], (androidx.appcompat.widget.AppCompatEditText) bindings[4], (androidx.appcompat.widget.AppCompatEditText) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // dialogCard is slot 0, the root, so its tag is cleared before setRootTag() attaches this
    // binding to the same view.
    this.dialogCard.setTag(null);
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
