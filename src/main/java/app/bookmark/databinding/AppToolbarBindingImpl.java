/*
 * Binds the toolbar layout without any variables. The constructor maps the view tree into a
 * nine-slot array, passes the slots to AppToolbarBinding, then marks itself dirty and requests a
 * rebind. Because nothing is bound, executeBindings() does nothing but clear the dirty flag, and
 * hasPendingBindings() reports whether that clear has happened yet.
 */
package app.bookmark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mv.bookmark.R;

public class AppToolbarBindingImpl extends AppToolbarBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array. Slot 0 is the root, which is found without
    // an id, so eight ids plus the root fill the nine slots passed to mapBindings().
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvToolbarTitle, 1);
    sViewsWithIds.put(R.id.ivToolbarTitle, 2);
    sViewsWithIds.put(R.id.ivToolbarLeft, 3);
    sViewsWithIds.put(R.id.ivToolbarInnerRight, 4);
    sViewsWithIds.put(R.id.etSearchBar, 5);
    sViewsWithIds.put(R.id.ivToolbarRight, 6);
    sViewsWithIds.put(R.id.tvToolbarRight, 7);
    sViewsWithIds.put(R.id.tvToolbarLeft, 8);
  }
  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll() narrows the value to 0x1.
   */
  public long mDirtyFlags = -1L;

  public AppToolbarBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 9, sIncludes, sViewsWithIds));
  }

  private AppToolbarBindingImpl(View root, Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order: etSearchBar in slot 5 becomes
    // searchBar, and slot 0, the root, is the Toolbar.
    super(null, root, 0, (androidx.appcompat.widget.AppCompatEditText) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.toolbar.setTag(null);
    // setRootTag() stores this binding on the root view so it can be looked up from that view
    // later.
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
      // 0x1 is the only bit, and hasPendingBindings() reports it as pending until executeBindings() clears it.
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
    // With a local field count of 0 nothing is registered for observation, so no field change can
    // mark this binding dirty.
    return false;
  }
}
