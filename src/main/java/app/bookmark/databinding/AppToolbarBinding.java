/*
 * Declares the binding for the app toolbar layout. It exposes the toolbar view, its left, right
 * and inner-right icons and its title text as final fields. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding before storing the views, which
 * AppToolbarBindingImpl casts out of the inflated view tree and passes in.
 */
package app.bookmark.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AppToolbarBinding extends ViewDataBinding {
  public final AppCompatImageView innerRightIcon;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final Toolbar toolbar;

  public final AppCompatTextView titleText;

  public AppToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText searchBar, AppCompatImageView innerRightIcon,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatImageView titleIcon,
      Toolbar toolbar, AppCompatTextView leftText, AppCompatTextView rightText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerRightIcon = innerRightIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
