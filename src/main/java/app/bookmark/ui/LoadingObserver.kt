/*
 * Shows a non-cancellable, untitled progress dialog over a fragment while the observed flag is
 * true and dismisses it when false. The dialog lives in the fragment's progressDialog field, so
 * repeated true values reuse it; null values are ignored.
 */
package app.bookmark.ui

import android.app.Dialog
import android.view.LayoutInflater
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.mv.base.BaseFragment
import com.mv.bookmark.R

class LoadingObserver(private val fragment: BaseFragment<*>): Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        t?.let {
            if (it) {
                // Dialog is created only while the fragment holds none; a false value drops it.
                if (fragment.progressDialog == null) {
                    // fragment.context is asserted non-null, so this observer must only receive
                    // values while the fragment is attached.
                    fragment.progressDialog = Dialog(fragment.context!!,R.style.ProgressDialog)
                    fragment.progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    val view = LayoutInflater.from(fragment.context!!).inflate(R.layout.show_progress, null, false)
                    fragment.progressDialog!!.setContentView(view)
                    // A transparent window background leaves only the show_progress layout
                    // visible.
                    fragment.progressDialog!!.window?.setBackgroundDrawable(ContextCompat.getDrawable(fragment.context!!,android.R.color.transparent))
                    fragment.progressDialog!!.setCancelable(false)
                    fragment.progressDialog!!.setCanceledOnTouchOutside(false)
                    fragment.progressDialog!!.show()
                }
            } else {
                fragment.progressDialog?.let { dialog ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    // Cleared even when the dialog was not showing, so the next true value builds
                    // a fresh one.
                    fragment.progressDialog = null
                }
            }
        }
    }
}
