package app.bookmark.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mv.bookmark.activity.WebViewActivity
import com.mv.utils.AppUtils
import com.mv.bookmark.fragment.HomeFragment

class HomeWebViewClient(@JvmField val fragment: HomeFragment) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.mainViewModel.onLoadStarted()
    }

    /**
     * Always returns true, so the WebView never loads a clicked link itself; Play Store links go
     * to the system.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Web links open inside the app, everything else is handed to the system
        if (url.startsWith("http") && !url.contains("play.google.com/store")) {
            val intent = Intent(fragment.context, WebViewActivity::class.java)
            intent.putExtra("term_url", url)
            intent.putExtra("isFrom", "home")
            // A null activity throws here instead of opening the page.
            fragment.activity!!.startActivityForResult(intent, 103)
        } else {
            // Schemes such as mailto reach ACTION_VIEW; with no matching app, the link is dropped.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                fragment.context!!.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                AppUtils.log(javaClass.simpleName, "shouldOverrideUrlLoading Exception:$e")
            }
        }
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.mainViewModel.onLoadFinished()
    }

}
