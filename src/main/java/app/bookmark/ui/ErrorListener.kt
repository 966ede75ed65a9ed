/*
 * Play Services task failure listener that clears the view model's loading flag and logs the error
 * under its class name.
 */
package app.bookmark.ui

import com.google.android.gms.tasks.OnFailureListener
import com.mv.utils.AppUtils

class ErrorListener(private val viewModel: FirestoreViewModel) : OnFailureListener {
    override fun onFailure(e: Exception) {
        viewModel.hideLoading()
        AppUtils.log(viewModel.javaClass.name,"Error getting documents: " + e.message.toString())
    }

}
