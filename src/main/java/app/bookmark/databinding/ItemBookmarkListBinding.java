/*
 * Holds typed references to the card and text view of the bookmark list item layout. It inflates
 * that layout through the data binding runtime, which returns the concrete subclass built for it.
 */
package app.bookmark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mv.bookmark.R;

public abstract class ItemBookmarkListBinding extends ViewDataBinding {
    public final CardView cardRoot;
    public final AppCompatTextView tvPartType;

    public ItemBookmarkListBinding(Object bindingComponent, View root, int localFieldCount,
                                   CardView cardRoot,
                                   AppCompatTextView tvPartType) {
        super(bindingComponent, root, localFieldCount);
        this.cardRoot = cardRoot;
        this.tvPartType = tvPartType;
    }

    public static ItemBookmarkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The cast holds because inflateInternal builds the binding class registered for this
        // layout id.
        return (ItemBookmarkListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bookmark_list, root, attachToRoot, null);
    }

}
