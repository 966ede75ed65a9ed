/*
 * Declares the binding for the fingerprint-available dialog and exposes its close icon as a final
 * field. inflate() inflates that layout through ViewDataBinding with a null binding component and
 * casts the result to this type. The concrete class fills the field from the mapped views.
 */
package app.bookmark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mv.bookmark.R;

public abstract class DialogFingerprintAvailableBinding extends ViewDataBinding {
  public final AppCompatImageView closeIcon;

  public DialogFingerprintAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, AppCompatImageView closeIcon,
      AppCompatTextView messageText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
  }

  /**
   * attachToRoot decides whether the dialog view is added to root, or whether root only supplies
   * layout parameters.
   */
  public static DialogFingerprintAvailableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return (DialogFingerprintAvailableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fingerprint_available, root, attachToRoot, null);
  }
}
