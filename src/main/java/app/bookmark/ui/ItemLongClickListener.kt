/*
 * Callback for a long-pressed item, given its view, value and position.
 */
package app.bookmark.ui

import android.view.View

fun interface ItemLongClickListener<T> {
    fun onItemLongClick(view: View, item: T, position: Int)
}
