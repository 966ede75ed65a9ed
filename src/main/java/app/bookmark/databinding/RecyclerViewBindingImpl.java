/*
 * Shows either the list or the empty-state text, based on one Boolean. setShowEmptyState() stores
 * the value, sets dirty bit 0x1 and requests a rebind; executeBindings() then clears the flags and
 * gives the two views opposite visibility. invalidateAll() sets 0x2 instead, which passes the same
 * mask, so the first rebind after construction also applies the current value.
 */
package app.bookmark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.view.ViewUtils;

public class RecyclerViewBindingImpl extends RecyclerViewBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id table, mapBindings() finds the root, the list and the empty text through their
    // tags, which fills the three slots.
    sViewsWithIds = null;
  }
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public RecyclerViewBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 3, sIncludes, sViewsWithIds));
  }

  private RecyclerViewBindingImpl(View root, Object[] bindings) {
    super(null, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerList.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setShowEmptyState(Boolean showEmptyState) {
    this.mShowEmptyState = showEmptyState;
    synchronized(this) {
      // 0x1 marks showEmptyState; 0x2 is the full-rebind bit set by invalidateAll().
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // 1 is showEmptyState, the id its setter notifies; any other id returns false.
    if (1 == variableId) {
      setShowEmptyState((Boolean) variable);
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
    java.lang.Boolean showEmptyState = mShowEmptyState;
    boolean notShowEmptyState = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowEmptyState = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxNotShowEmptyState = false;

    // Example: showEmptyState true gives false for the list and true for the empty text. A null
    // unboxes to false, so the list shows and the empty text hides.
    if ((dirtyFlags & 0x3L) != 0) {

        // read ViewDataBinding.safeUnbox(showEmptyState)
        androidxDatabindingViewDataBindingSafeUnboxShowEmptyState = ViewDataBinding.safeUnbox(showEmptyState);
        // read !(ViewDataBinding.safeUnbox(showEmptyState))
        notShowEmptyState = !androidxDatabindingViewDataBindingSafeUnboxShowEmptyState;
        // read ViewDataBinding.safeUnbox(!(ViewDataBinding.safeUnbox(showEmptyState)))
        androidxDatabindingViewDataBindingSafeUnboxNotShowEmptyState = ViewDataBinding.safeUnbox(notShowEmptyState);
    }
    // Both views are set in the same branch from one value and its negation, so this method never
    // passes them the same value.
    if ((dirtyFlags & 0x3L) != 0) {

      ViewUtils.setVisible(this.recyclerList, androidxDatabindingViewDataBindingSafeUnboxNotShowEmptyState);
      ViewUtils.setVisible(this.emptyText, androidxDatabindingViewDataBindingSafeUnboxShowEmptyState);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; 0x2 alone passes the 0x3 mask in executeBindings().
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
    // The local field count is 0, so there are no observed fields to react to.
    return false;
  }
}
