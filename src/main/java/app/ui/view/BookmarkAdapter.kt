/*
 * Displays bookmarks in a RecyclerView, building each row from an inflated binding and forwarding
 * row clicks and long clicks, with the bookmark at that position, to optional listeners.
 */
package app.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.databinding.ItemBookmarkListBinding
import app.bookmark.ui.ItemClickListener
import app.bookmark.ui.ItemLongClickListener
import com.mv.base.BaseBindingViewHolder
import com.mv.data.models.AddBookmark

class BookmarkAdapter : RecyclerView.Adapter<BaseBindingViewHolder>(),
        BaseBindingViewHolder.OnItemClickListener,
        BaseBindingViewHolder.OnItemLongClickListener {

    @JvmField
    var clickListener: ItemClickListener<AddBookmark>? = null

    @JvmField
    var longClickListener: ItemLongClickListener<AddBookmark>? = null

    /**
     * Read by position in every callback, so its contents must match what the RecyclerView
     * currently shows.
     */
    @JvmField
    var items = ArrayList<AddBookmark>()


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The adapter passes itself twice, as the click and long-click handler, so row events return
     * to onItemClick and onItemLongClick.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseBindingViewHolder(
        ItemBookmarkListBinding.inflate(LayoutInflater.from(parent.context), parent, false), this, this
    )

    /**
     * Each row shows the bookmark's label.
     */
    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
        (holder.binding as ItemBookmarkListBinding).tvPartType.text = items[position].lable
    }

    override fun onItemClick(view: View, layoutPosition: Int) {
        // With no listener set the click is ignored; a position outside items throws.
        clickListener?.onItemClick(view, items[layoutPosition], layoutPosition)
    }

    override fun onItemLongClick(view: View, layoutPosition: Int) {
        longClickListener?.onItemLongClick(view, items[layoutPosition], layoutPosition)
    }

}
