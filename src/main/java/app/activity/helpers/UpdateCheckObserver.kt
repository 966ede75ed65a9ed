/*
 * Reacts to each app configuration result by comparing the installed version code with the
 * response's appCode, showing an update dialog only when the installed code is lower.
 */
package app.activity.helpers

import com.mv.bookmark.activity.MainActivity
import com.mv.bookmark.dialog.UpdateDialog
import com.mv.data.models.AppConfigResponse
import com.mv.utils.AppUtils
import androidx.lifecycle.Observer

class UpdateCheckObserver(@JvmField val activity: MainActivity) : Observer<AppConfigResponse> {
    override fun onChanged(response: AppConfigResponse) {
        // A null appCode throws here; equal codes show nothing.
        if (AppUtils.getVersionCode(activity.applicationContext) < response.appCode!!) {
            // Create an instance of the dialog fragment and show it
            val dialog = UpdateDialog()
            dialog.dialog?.setCanceledOnTouchOutside(false)
            dialog.show(activity.supportFragmentManager, "")
        }
    }
}
