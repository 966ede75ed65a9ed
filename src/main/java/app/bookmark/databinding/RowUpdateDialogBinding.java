/*
 * Gives typed access to the update-now text view of the update dialog row layout. It inflates that
 * layout through the data binding runtime, which returns the concrete subclass built for it.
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

public abstract class RowUpdateDialogBinding extends ViewDataBinding {
    public final AppCompatTextView tvBtnUpdateNow;

    /**
     * The argument order must match the order in which the subclass passes its mapped views: logo,
     * button, description, then feature.
     */
    public RowUpdateDialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivLogo,
                                  AppCompatTextView tvBtnUpdateNow, AppCompatTextView tvUpdateDesc,
                                  AppCompatTextView tvUpdateFeature) {
        super(bindingComponent, root, localFieldCount);
        this.tvBtnUpdateNow = tvBtnUpdateNow;
    }

    public static RowUpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return (RowUpdateDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_update_dialog, root, attachToRoot, null);
    }

}
