/*
 * Drives the main screen's visibility from three variables and one observable: showContent shows
 * or hides the root layout, showFrame the content frame, and the view model's appState the bottom
 * navigation. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings()
 * takes and clears those bits, recomputes only the values whose bits are set, then rebinds the
 * included toolbar. appState is watched through updateRegistration(), and its changes come back
 * through onFieldChange() as another dirty bit.
 */
package app.bookmark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.mv.bookmark.R;

import app.ui.view.ViewUtils;
import app.core.viewmodel.MainViewModel;

public class MainActivityBindingImpl extends MainActivityBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // There is one entry because one layout is included: the app_toolbar layout, placed under the
    // root (slot 0), with its binding landing in slot 3 of the four-slot array. With no id table,
    // the other views are found through their tags.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    final String[] includes_a = {"app_toolbar"};
    final int[] includes_b = {3};
    final int[] includes_c = {R.layout.app_toolbar};
    sIncludes.layouts[0] = includes_a;
    sIncludes.indexes[0] = includes_b;
    sIncludes.layoutIds[0] = includes_c;
    sViewsWithIds = null;
  }
  /**
   * Replaced with 0x40 when the constructor calls invalidateAll().
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public MainActivityBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, sViewsWithIds));
  }

  private MainActivityBindingImpl(View root, Object[] bindings) {
    // Local field count 2: field 0 is the toolbar and field 1 is viewModel.appState, matching the
    // cases in onFieldChange(int, Object, int).
    super(null, root, 2, (FrameLayout) bindings[2], (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1], (app.bookmark.databinding.AppToolbarBinding) bindings[3]
        );
    this.contentFrame.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bottomNavigation.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 1, 2 and 3 are the ids the matching setters pass to notifyPropertyChanged(). A value of
    // the wrong type throws ClassCastException.
    if (1 == variableId) {
      setShowContent((Boolean) variable);
    }
    else if (4 == variableId) {
      // appName is only type-checked here
      String appName = (String) variable;
    }
    else if (3 == variableId) {
      setViewModel((MainViewModel) variable);
    }
    else if (2 == variableId) {
      setShowFrame((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowFrame(Boolean showFrame) {
    this.mShowFrame = showFrame;
    synchronized(this) {
      // 0x20 is the showFrame bit. executeBindings() tests it only with the 0x60 mask, so setting
      // it updates just the content frame.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setShowContent(Boolean showContent) {
    this.mShowContent = showContent;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public void setViewModel(MainViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x10 marks a new view model and falls in the 0x52 mask, so executeBindings() reads
      // appState again and moves the registration to the new object.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and reset under the lock, so a setter that runs during the rest of this
      // method sets fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean showContent = mShowContent;
    ObservableBoolean viewModelAppState = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowContent = false;
    MainViewModel viewModel = mViewModel;
    boolean viewModelAppStateGet = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowFrame = false;
    java.lang.Boolean showFrame = mShowFrame;

    // Each mask combines a variable's bit with 0x40 from invalidateAll(): 0x44 for showContent,
    // 0x52 for viewModel or appState, 0x60 for showFrame. Example: after setShowFrame() alone the
    // flags are 0x20; 0x20 & 0x44 and 0x20 & 0x52 are both 0, so only the content frame is
    // touched.
    if ((dirtyFlags & 0x44L) != 0) {

        // read ViewDataBinding.safeUnbox(showContent)
        androidxDatabindingViewDataBindingSafeUnboxShowContent = ViewDataBinding.safeUnbox(showContent);
    }

    if ((dirtyFlags & 0x52L) != 0) {

        if (viewModel != null) {
          // read viewModel.appState
          viewModelAppState = viewModel.getAppState();
        }
        // Runs even when viewModelAppState is null, which drops the listener on any previous
        // appState. With an object, it listens for changes that are reported as local field 1.
        updateRegistration(1, viewModelAppState);

        if (viewModelAppState != null) {
          // read the value of viewModel.appState
          viewModelAppStateGet = viewModelAppState.get();
        }
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // read ViewDataBinding.safeUnbox(showFrame)
        androidxDatabindingViewDataBindingSafeUnboxShowFrame = ViewDataBinding.safeUnbox(showFrame);
    }
    if ((dirtyFlags & 0x60L) != 0) {

      // safeUnbox() turns a null Boolean into false, so a showFrame that was never set passes
      // false here.
      ViewUtils.setVisible(this.contentFrame, androidxDatabindingViewDataBindingSafeUnboxShowFrame);
    }
    if ((dirtyFlags & 0x44L) != 0) {

      ViewUtils.setVisible(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxShowContent);
    }
    if ((dirtyFlags & 0x52L) != 0) {

      ViewUtils.setVisible(this.bottomNavigation, viewModelAppStateGet);
    }
    // Runs on every pass, even when no mask matched, such as after a toolbar change that set only
    // 0x1.
    executeBindingsOn(appToolbar);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x40 alone passes every mask tested in executeBindings().
      mDirtyFlags = 0x40L;
    }
    appToolbar.invalidateAll();
    super.requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (appToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object _binding, int localFieldVariableId) {
    // Returning true tells ViewDataBinding that a dirty bit was set, so it requests a rebind.
    // Unknown field ids return false.
    switch (localFieldId) {
      case 0 : {
        app.bookmark.databinding.AppToolbarBinding includeAppToolbar = (app.bookmark.databinding.AppToolbarBinding) _binding;
        return onChangeIncludeAppToolbar(localFieldVariableId);
      }
      case 1 : {
        ObservableBoolean viewModelAppState = (ObservableBoolean) _binding;
        return onChangeViewModelAppState(localFieldVariableId);
      }
    }
    return false;
  }
  public final boolean onChangeIncludeAppToolbar(int localFieldVariableId) {
    if (localFieldVariableId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeViewModelAppState(int localFieldVariableId) {
    // appState changes set 0x2, which the 0x52 mask picks up to refresh the bottom navigation.
    if (localFieldVariableId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }
}
