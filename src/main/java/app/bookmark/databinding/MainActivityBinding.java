/*
 * Declares the main screen binding. The content frame, the bottom navigation and the included
 * toolbar binding are final fields, while showFrame, showContent and the view model are mutable
 * fields set through the concrete class. The constructor calls setContainedBinding() on the
 * toolbar so that it is treated as a child of this binding.
 */
package app.bookmark.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.core.viewmodel.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  public final BottomNavigationView bottomNavigation;

  public Boolean mShowFrame;

  public Boolean mShowContent;

  public MainViewModel mViewModel;

  public final AppToolbarBinding appToolbar;

  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, BottomNavigationView bottomNavigation, AppToolbarBinding appToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.bottomNavigation = bottomNavigation;
    this.appToolbar = appToolbar;
    setContainedBinding(this.appToolbar);
  }

  public abstract void setShowFrame(Boolean showFrame);

  public abstract void setShowContent(Boolean showContent);
}
