/*
 * Callback for a tapped item, given its view, value and position.
 */
package app.bookmark.ui

import android.view.View

fun interface ItemClickListener<T> {
    fun onItemClick(view: View, item: T, position: Int)
}
