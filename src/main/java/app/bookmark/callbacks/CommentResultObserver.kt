package app.bookmark.callbacks

import app.data.model.ErrorMessage
import com.mv.bookmark.fragment.CommentFragment
import com.mv.utils.AppUtils
import f.p.q

class CommentResultObserver<T>(@JvmField val fragment: CommentFragment) : q<ErrorMessage> {

    override fun a(resource: ErrorMessage) {
        // Throws NullPointerException when S() returns null, so no message is shown.
        val view = fragment.S()!!
        val error = fragment.a(resource.msg)
        AppUtils.showSnackbar(view, error)
    }
}
