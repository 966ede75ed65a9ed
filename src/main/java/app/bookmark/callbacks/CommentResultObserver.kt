package app.bookmark.callbacks

import app.data.model.ErrorMessage
import com.mv.bookmark.fragment.CommentFragment
import com.mv.utils.AppUtils
import androidx.lifecycle.Observer

class CommentResultObserver(@JvmField val fragment: CommentFragment) : Observer<ErrorMessage> {

    override fun onChanged(resource: ErrorMessage) {
        // Throws NullPointerException when the fragment has no view, so no message is shown.
        val view = fragment.view!!
        val error = fragment.getString(resource.msg)
        AppUtils.showSnackbar(view, error)
    }
}
