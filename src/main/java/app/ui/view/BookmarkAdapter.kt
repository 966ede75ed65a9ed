package app.ui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.ui.ItemClickListener
import app.bookmark.ui.ItemLongClickListener
import com.mv.base.BaseBindingViewHolder

class BookmarkAdapter : RecyclerView.f_2<BaseBindingViewHolder>(),
        BaseBindingViewHolder.OnItemClickListener,
        BaseBindingViewHolder.OnItemLongClickListener {

    @JvmField
    var clickListener: ItemClickListener<Any>? = null

    @JvmField
    var longClickListener: ItemLongClickListener<Any>? = null

    /**
     * Elements are untyped; listeners receive them as Any and must cast themselves.
     */
    @JvmField
    var items = ArrayList<Any>()


    override fun a(): Int {
        return items.size
    }

    /**
     * layoutPosition must index into items or this throws; with no listener set, the click is
     * ignored.
     */
    override fun onItemClick(view: View, layoutPosition: Int) {
        clickListener?.onItemClick(view, items[layoutPosition], layoutPosition)
    }

    override fun onItemLongClick(view: View, layoutPosition: Int) {
        longClickListener?.onItemLongClick(view, items[layoutPosition], layoutPosition)
    }

}
