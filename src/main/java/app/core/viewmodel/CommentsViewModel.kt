package app.core.viewmodel

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import app.bookmark.ui.FirestoreViewModel
import app.core.callback.Listener
import app.data.model.ErrorMessage
import com.mv.bookmark.R

/**
 * View model of the contact form: checks a comment and writes it to Firestore.
 */
class CommentsViewModel(application: Application) : FirestoreViewModel(application) {

    val tag: String = javaClass.simpleName

    private val commentResult = MutableLiveData<ErrorMessage>()

    private val commentThanks = MutableLiveData<Any>()

    /**
     * A refused field posts its message and writes nothing; good input is stored as one document
     * of the "comments" collection, keyed by the email address.
     */
    fun submitComment(name: String, email: String, address: String, comment: String) {
        val error = when {
            name.isEmpty() -> R.string.msg_enter_name
            email.isEmpty() -> R.string.msg_enter_email
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.msg_enter_valid_email
            comment.isEmpty() -> R.string.msg_enter_comment
            else -> null
        }
        if (error != null) {
            commentResult.value = ErrorMessage(error)
            return
        }
        val data = hashMapOf("name" to name, "email" to email, "address" to address, "comment" to comment)
        writeData("comments", email, data, WriteCallbackImpl(this))
    }

    fun getCommentResult(): MutableLiveData<ErrorMessage> = commentResult

    fun getCommentThanks(): MutableLiveData<Any> = commentThanks

    /**
     * Tells writeData whose thanks to post once the comment is stored.
     */
    class WriteCallbackImpl(val viewModel: CommentsViewModel) : Listener

    companion object {
        /**
         * The thanks stream of the given view model.
         */
        @JvmStatic
        fun getInstance(viewModel: CommentsViewModel): MutableLiveData<Any> = viewModel.commentThanks
    }
}
