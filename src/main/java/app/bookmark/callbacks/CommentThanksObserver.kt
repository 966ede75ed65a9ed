package app.bookmark.callbacks

import com.mv.bookmark.R
import com.mv.bookmark.fragment.CommentFragment
import com.mv.utils.AppUtils
import f.p.q

class CommentThanksObserver<T>(@JvmField val fragment: CommentFragment) : q<Any> {
    override fun a(o: Any) {
        val view = fragment.S()!!
        val error = fragment.a(R.string.thank_you_comments)
        AppUtils.showSnackbar(view, error)
        // Runs after the snackbar call; a null from S() or r() throws.
        fragment.r()!!.onBackPressed()
    }
}
