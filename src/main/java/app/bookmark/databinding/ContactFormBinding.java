/*
 * Declares the binding for the contact form layout. It keeps the name, email, address and comment
 * text inputs and the comment, face and mail labels as final fields. ContactFormBindingImpl casts
 * each view out of the mapped tree and passes it in, and the constructor stores the views after
 * ViewDataBinding records the component, root and local field count.
 */
package app.bookmark.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ContactFormBinding extends ViewDataBinding {
  public final TextInputEditText addressInput;

  public final TextInputEditText commentInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText nameInput;

  public final AppCompatTextView commentLabel;

  public final AppCompatTextView faceLabel;

  public final AppCompatTextView mailLabel;

  public ContactFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText addressInput, TextInputEditText commentInput, TextInputEditText emailInput,
      TextInputEditText nameInput, LinearLayoutCompat commentLayout, AppCompatTextView commentLabel,
      AppCompatTextView contactTitle, AppCompatTextView faceLabel, AppCompatTextView mailLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.commentInput = commentInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.commentLabel = commentLabel;
    this.faceLabel = faceLabel;
    this.mailLabel = mailLabel;
  }
}
