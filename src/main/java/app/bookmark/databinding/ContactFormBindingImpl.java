/*
 * Builds the contact form binding from a view tree mapped into ten slots, with the ScrollView root
 * in slot 0 and nine id-matched views after it. It accepts variable id 3 as a CommentsViewModel
 * but binds nothing from it. So executeBindings() only clears the dirty flags, and
 * hasPendingBindings() just reports whether they are non-zero.
 */
package app.bookmark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.mv.bookmark.R;

import app.core.viewmodel.CommentsViewModel;

public class ContactFormBindingImpl extends ContactFormBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 9 come from these ids and the root takes slot 0, so mapBindings() is given 10.
    sViewsWithIds.put(R.id.ll_comment, 1);
    sViewsWithIds.put(R.id.etName, 2);
    sViewsWithIds.put(R.id.etEmail, 3);
    sViewsWithIds.put(R.id.etAddress, 4);
    sViewsWithIds.put(R.id.et_comment_box, 5);
    sViewsWithIds.put(R.id.tvComment, 6);
    sViewsWithIds.put(R.id.tv_contact_title, 7);
    sViewsWithIds.put(R.id.tvMail, 8);
    sViewsWithIds.put(R.id.tvFace, 9);
  }
  public long mDirtyFlags = -1L;
  public final ScrollView rootScrollView;

  public ContactFormBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 10, sIncludes, sViewsWithIds));
  }

  private ContactFormBindingImpl(View root, Object[] bindings) {
    // Argument order follows the parent constructor, not slot order: slot 4 (etAddress) becomes
    // addressInput and slot 2 (etName) becomes nameInput.
    super(null, root, 0, (com.google.android.material.textfield.TextInputEditText) bindings[4], (com.google.android.material.textfield.TextInputEditText) bindings[5], (com.google.android.material.textfield.TextInputEditText) bindings[3], (com.google.android.material.textfield.TextInputEditText) bindings[2], (androidx.appcompat.widget.LinearLayoutCompat) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    // The root ScrollView is held here rather than in ContactFormBinding, whose constructor has no
    // parameter for it.
    this.rootScrollView = (ScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // A value that cannot be cast to CommentsViewModel throws ClassCastException here. A null
    // passes the cast and still returns true.
    if (3 == variableId) {
      // the value is only type-checked here
      CommentsViewModel commentsViewModel = (CommentsViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
      // 0x2 is the only bit used, and hasPendingBindings() stays true until executeBindings() clears it.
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
    return false;
  }
}
