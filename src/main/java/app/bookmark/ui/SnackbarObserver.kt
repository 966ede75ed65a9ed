/*
 * Shows a snackbar for each non-null string resource id and dismisses the fragment's current
 * snackbar on null.
 */
package app.bookmark.ui

import androidx.lifecycle.Observer
import com.mv.base.BaseFragment

class SnackbarObserver(val fragment: BaseFragment<*>): Observer<Int?> {
    override fun onChanged(t: Int?) {
        if (t != null) {
            fragment.showSnackbar(t)
        } else {
            fragment.snackbar?.dismiss()
        }
    }
}
