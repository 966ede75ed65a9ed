/*
 * Toggles a view between VISIBLE and GONE, so a hidden view also frees its layout space.
 */
package app.ui.view

import android.view.View

object ViewUtils {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
