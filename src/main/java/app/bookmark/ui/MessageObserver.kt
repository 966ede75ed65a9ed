/*
 * Shows each non-null string as a snackbar on the fragment's view, which must exist when it
 * arrives.
 */
package app.bookmark.ui

import com.mv.base.BaseFragment
import com.mv.utils.AppUtils
import androidx.lifecycle.Observer

class MessageObserver(private val fragment: BaseFragment<*>) : Observer<String?> {
    override fun onChanged(t: String?) {
        t?.let {
            val view = fragment.view!!
            AppUtils.showSnackbar(view, it)
        }

    }
}
