/*
 * Handles a WebView download request by storing its URL, MIME type, content disposition and user
 * agent on the activity, then either downloading at once or asking for storage permission.
 */
package app.activity.helpers

import android.webkit.DownloadListener
import com.mv.bookmark.activity.WebViewActivity

class DownloadStartListener(@JvmField val activity: WebViewActivity) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long
    ) {
        // Each new request overwrites the values stored by the previous one.
        activity.downloadUrl = url
        activity.mimeType = mimeType
        activity.contentDisposition = contentDisposition
        activity.userAgent = userAgent

        // Check if it had permission to download the file
        if (activity.hasStoragePermissions()) {
            activity.startDownload()
        } else {
            activity.ensureStoragePermission(true)
        }
    }
}
