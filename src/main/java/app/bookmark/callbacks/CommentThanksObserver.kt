package app.bookmark.callbacks

import com.mv.bookmark.R
import com.mv.bookmark.fragment.CommentFragment
import com.mv.utils.AppUtils
import androidx.lifecycle.Observer

class CommentThanksObserver(@JvmField val fragment: CommentFragment) : Observer<Any> {
    override fun onChanged(o: Any) {
        val view = fragment.view!!
        val message = fragment.getString(R.string.thank_you_comments)
        AppUtils.showSnackbar(view, message)
        // Runs after the snackbar call; a null view or activity throws.
        fragment.activity!!.onBackPressed()
    }
}
