/*
 * Declares the binding for the bookmark item dialog. It holds the dialog card, the bookmark and
 * label inputs, the delete icon and the yes and no buttons as final fields. inflate() creates the
 * dialog layout through ViewDataBinding and casts the result to this type, and the concrete class
 * maps the view tree into these fields.
 */
package app.bookmark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mv.bookmark.R;

public abstract class DialogBookmarkItemBinding extends ViewDataBinding {
  public final AppCompatTextView noButton;

  public final AppCompatTextView yesButton;

  public final CardView dialogCard;

  public final AppCompatEditText bookmarkInput;

  public final AppCompatEditText labelInput;

  public final AppCompatImageView deleteIcon;

  public DialogBookmarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView noButton, AppCompatTextView yesButton, CardView dialogCard,
      AppCompatEditText bookmarkInput, AppCompatEditText labelInput, AppCompatImageView deleteIcon,
      AppCompatTextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noButton = noButton;
    this.yesButton = yesButton;
    this.dialogCard = dialogCard;
    this.bookmarkInput = bookmarkInput;
    this.labelInput = labelInput;
    this.deleteIcon = deleteIcon;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters, as in LayoutInflater. The binding component passed on is null.
   */
  public static DialogBookmarkItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return (DialogBookmarkItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bookmark_item, root, attachToRoot, null);
  }
}
