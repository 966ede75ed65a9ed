/*
 * Robolectric tests that open WebViewActivity with intents and drive its WebView through
 * Robolectric's web view shadow. They cover the loaded URL and settings, the chrome client's
 * progress and file chooser, the web view client's link handling, the download listener, and the
 * page's geolocation and media requests. The permission flows run in a fixed order: the activity
 * requests a permission, answer() optionally grants it in the shadow application and then feeds
 * back the system result, and only then does the test check what the activity did. Request codes
 * such as 1001, 1003 and 1011 show which flow asked, and enqueued downloads are read from the
 * shadow DownloadManager.
 */
package com.mv.bookmark

import android.Manifest.permission.*
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import app.bookmark.databinding.WebBrowserBinding
import com.mv.bookmark.activity.MainActivity
import com.mv.bookmark.activity.WebViewActivity
import java.io.File
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The in-app browser, its downloads and the page's permission requests. */
@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    @After
    fun tearDown() = TestApp.reset()

    /**
     * Every fromHome launch loads this page, and the download test also sets its cookie for this
     * URL.
     */
    private val url = "https://example.com/page"
    /**
     * The two storage permissions that downloads and the file chooser ask for, and that answer()
     * reports back by name.
     */
    private val storage = arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)

    /**
     * setup() takes the activity through create, start and resume before idling, so the page has
     * already been requested when open returns.
     */
    private fun open(intent: Intent): WebViewActivity {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        TestApp.idle()
        return activity
    }

    /** As a bookmark row or the Home page opens it. */
    private fun fromHome() = open(Intent(TestApp.context, WebViewActivity::class.java)
        .putExtra("term_url", url).putExtra("isFrom", "home"))

    /**
     * The !! fails the test at once if the layout has no mWebView.
     */
    private val WebViewActivity.web get() = findViewById<WebView>(R.id.mWebView)!!
    private val WebViewActivity.shadowWeb get() = shadowOf(web)
    private fun WebViewActivity.click(id: Int) = findViewById<View>(id)!!.performClick()
    /**
     * Reads the most recent permission request the shadow activity recorded, including its request
     * code.
     */
    private fun WebViewActivity.lastAsked() = shadowOf(this).lastRequestedPermission
    /** Answers the pending permission dialog the way the system does. */
    private fun WebViewActivity.answer(perms: Array<String>, result: Int) {
        // Granting in the shadow application first means a permission check inside the result
        // callback sees the grant. A denied answer leaves the permissions as they were.
        if (result == PERMISSION_GRANTED) shadowOf(application).grantPermissions(*perms)
        // Robolectric records a permission request as an activity started for result with
        // ACTION_REQUEST_PERMISSIONS. Sending back the names with one result per name makes the
        // activity's permission callback run; for example, two names and PERMISSION_DENIED give
        // the results [-1, -1].
        val dialog = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.action)
        shadowOf(this).receiveResult(dialog, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, perms)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(perms.size) { result }))
    }
    /**
     * downloads is the context's DownloadManager, and dm wraps it in the shadow so the test can
     * count and read enqueued requests.
     */
    private val downloads get() = TestApp.context.getSystemService(DownloadManager::class.java)!!
    private fun dm() = shadowOf(downloads)
    /**
     * Calls the web view's download listener as a page would, with a user agent, a content
     * disposition naming doc.pdf, a PDF mime type and a length of 10.
     */
    private fun WebViewActivity.download(link: String) = shadowWeb.downloadListener
        .onDownloadStart(link, "TestAgent", "attachment; filename=\"doc.pdf\"", "application/pdf", 10)

    @Test
    fun bookmarkOpensPageWithProgressAndMenuButtons() {
        val activity = fromHome()
        // The binding is found from the web view so that the progress bar can be read through it.
        val binding = DataBindingUtil.findBinding<WebBrowserBinding>(activity.web)!!
        assertEquals(url, activity.shadowWeb.lastLoadedUrl)
        assertTrue(activity.web.settings.javaScriptEnabled)
        // JavaScript must be on and mixed content must never be allowed.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.web.settings.mixedContentMode)

        // Progress 40 shows the bar at 40, and progress 100 hides it; each update is followed by
        // an idle before the bar is read.
        activity.shadowWeb.webChromeClient.onProgressChanged(activity.web, 40)
        TestApp.idle(100)
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        assertEquals(40, binding.progressBar.progress)
        activity.shadowWeb.webChromeClient.onProgressChanged(activity.web, 100)
        TestApp.idle(100)
        assertEquals(View.GONE, binding.progressBar.visibility)

        activity.click(R.id.tvRefresh)
        assertEquals(1, activity.shadowWeb.reloadInvocations)
        // Two history entries are pushed so that back and forward have somewhere to go; each
        // button counts exactly one call on the shadow.
        activity.shadowWeb.pushEntryToHistory(url)
        activity.shadowWeb.pushEntryToHistory("https://example.com/next")
        activity.click(R.id.tvBack)
        assertEquals(1, activity.shadowWeb.goBackInvocations)
        activity.click(R.id.tvForward)
        assertEquals(1, activity.shadowWeb.goForwardInvocations)
        assertFalse(activity.isFinishing)
        activity.click(R.id.tvHome)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backWithoutHistoryDependsOnWhereTheBrowserWasOpenedFrom() {
        // When there is no history, back depends on the origin. From home it finishes with
        // RESULT_OK; from an outside link it starts MainActivity and finishes; with no isFrom
        // extra it finishes with the default RESULT_CANCELED and starts nothing.
        val home = fromHome()
        home.onBackPressed()
        assertTrue(home.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(home).resultCode)

        // an outside link, resolved to the app through the manifest's intent filter
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org/x"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val info = TestApp.context.packageManager.resolveActivity(view, 0)!!.activityInfo
        val outside = open(view.setClassName(info.packageName, info.name))
        assertEquals("http://example.org/x", outside.shadowWeb.lastLoadedUrl)
        outside.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(outside).nextStartedActivity.component!!.className)
        assertTrue(outside.isFinishing)

        // Settings' Terms link: no origin, the default back
        val terms = open(Intent(TestApp.context, WebViewActivity::class.java).putExtra("term_url", url))
        terms.onBackPressed()
        assertTrue(terms.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(terms).resultCode)
        assertNull(shadowOf(terms).nextStartedActivity)
    }

    @Test
    fun offlineShowsMessageAndRetryLoadsOnceOnline() {
        // Offline, no URL is loaded, the web view is gone, and the no-internet text and message
        // resource are set.
        TestApp.setOnline(false)
        val activity = fromHome()
        assertNull(activity.shadowWeb.lastLoadedUrl)
        assertEquals(View.GONE, activity.web.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvInternet)!!.visibility)
        assertEquals(R.string.msg_no_internet, activity.createViewModel().getMessageRes().value)

        // A retry while still offline loads nothing. Once online, a retry loads url, shows the web
        // view and hides the retry button.
        activity.click(R.id.tvRetry)
        assertNull(activity.shadowWeb.lastLoadedUrl)
        TestApp.setOnline(true)
        activity.click(R.id.tvRetry)
        assertEquals(url, activity.shadowWeb.lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.web.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvRetry)!!.visibility)
    }

    @Test
    fun landscapeSwitchesTheMenuToAVerticalBar() {
        // The qualifier is set before launch, so the activity inflates in landscape, and the menu
        // bar's orientation is then read.
        RuntimeEnvironment.setQualifiers("+land")
        val activity = fromHome()
        assertEquals(LinearLayoutCompat.VERTICAL, activity.findViewById<LinearLayoutCompat>(R.id.llWebMenu)!!.orientation)
    }

    @Test
    fun webLinksStayAndOtherLinksGoToTheSystem() {
        val activity = fromHome()
        val client = activity.shadowWeb.webViewClient
        // An https link stays in the web view, so the method returns false and no activity starts.
        // The other two links return true and are handed on as ACTION_VIEW intents with the same
        // data string.
        assertFalse(client.shouldOverrideUrlLoading(activity.web, "https://example.com/other"))
        assertNull(shadowOf(activity).nextStartedActivity)
        for (link in listOf("https://play.google.com/store/apps/details?id=x", "mailto:a@b.c")) {
            assertTrue(client.shouldOverrideUrlLoading(activity.web, link))
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(link, started.dataString)
        }
    }

    @Test
    fun downloadWithStoragePermissionEnqueuesOneRequest() {
        // Storage is granted and a cookie is set for url before the download, so no prompt appears
        // and the request must carry that cookie.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storage)
        CookieManager.getInstance().setCookie(url, "id=7")
        val activity = fromHome()
        activity.download("https://example.com/doc")

        assertEquals(1, dm().requestCount)
        // The enqueued request's id comes from the first row of a DownloadManager query; the
        // shadow request then exposes its title, mime type, destination and headers.
        val id = downloads.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(dm().getRequest(id))
        assertEquals("doc.pdf", request.title)
        assertEquals("application/pdf", request.mimeType)
        // The file name comes from the content disposition passed in download(), not from the
        // link.
        assertTrue(request.destination.toString().endsWith("Download/doc.pdf"))
        // Headers are stored as pairs, so they are turned into a map to check the cookie taken
        // from CookieManager and the user agent passed to the listener.
        val headers = request.requestHeaders.associate { it.first to it.second }
        assertEquals("id=7", headers["cookie"])
        assertEquals("TestAgent", headers["User-Agent"])
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadWithoutPermissionAsksFirstAndOffersSettingsWhenRefused() {
        val activity = fromHome()
        activity.download("https://example.com/doc")
        // Without storage, the download asks with code 1001 and enqueues nothing yet.
        assertEquals(1001, activity.lastAsked().requestCode)
        assertEquals(0, dm().requestCount)
        activity.answer(storage, PERMISSION_DENIED)
        // asked before and no rationale left: refused for good, only the settings can grant it
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The dialog's positive button opens the app details settings screen for result 1002.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1002, settings.requestCode)
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // Coming back from settings with RESULT_CANCELED still enqueues the download once the
        // permission is held, so the result code is not what decides.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storage)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(1, dm().requestCount)
    }

    @Test
    fun blobDownloadIsFetchedThroughThePageScriptOnceStorageIsGranted() {
        val activity = fromHome()
        // A blob: link also asks for storage with 1001. After the grant, no DownloadManager
        // request is made; instead a javascript: URL is loaded whose XMLHttpRequest GETs that
        // blob.
        activity.download("blob:https://example.com/1")
        assertEquals(1001, activity.lastAsked().requestCode)
        activity.answer(storage, PERMISSION_GRANTED)
        val script = activity.shadowWeb.lastLoadedUrl
        assertTrue(script.startsWith("javascript:") && script.contains("xhr.open('GET', 'blob:https://example.com/1'"))
        assertEquals(0, dm().requestCount)
        // the script's reader hands the blob to the page's Android bridge
        val bridge = activity.shadowWeb.getJavascriptInterface("Android")!!
        // The bridge is typed only as an object, so its method is called by reflection. The
        // argument is a data URL whose base64 body encodes "%PDF", and those bytes must end up in
        // the saved file.
        bridge.javaClass.getMethod("getBase64FromBlobData", String::class.java)
            .invoke(bridge, "data:application/pdf;base64," + Base64.encodeToString("%PDF".toByteArray(), Base64.DEFAULT))
        // The file is expected as doc.pdf in the public downloads directory.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "doc.pdf")
        assertEquals("%PDF", saved.readText())
    }

    @Test
    fun fileChooserOpensThePickerAndHandsThePickedFileToThePage() {
        val activity = fromHome()
        var picked: Array<Uri>? = null
        // Returning true means the activity takes the callback, and the lambda records what the
        // page would receive. Storage is asked for first, with code 1003.
        assertTrue(activity.shadowWeb.webChromeClient.onShowFileChooser(activity.web, { picked = it }, null))
        assertEquals(1003, activity.lastAsked().requestCode)
        activity.answer(storage, PERMISSION_GRANTED)

        // After the grant, the chooser is started for result 102 and wraps ACTION_GET_CONTENT; a
        // result carrying one data Uri reaches the callback as a one-element array.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(102, chooser.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        @Suppress("DEPRECATION")
        val inner = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, inner.action)
        val file = Uri.parse("content://files/1")
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(file))
        assertArrayEquals(arrayOf(file), picked)

        // Storage is already granted, so the chooser starts directly. A cancelled pick must still
        // call the callback, with null, so the page's file input is answered.
        var answered = false
        activity.shadowWeb.webChromeClient.onShowFileChooser(activity.web, { answered = true; picked = it }, null)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(answered)
        assertNull(picked)
    }

    /**
     * Records the resources passed to grant; deny records nothing, so granted stays null unless
     * grant is called.
     */
    private class PageRequest(vararg val asked: String) : PermissionRequest() {
        var granted: Array<String>? = null
        override fun getOrigin(): Uri = Uri.parse("https://example.com")
        override fun getResources() = arrayOf(*asked)
        override fun grant(resources: Array<String>) { granted = resources }
        override fun deny() {}
    }

    @Test
    fun pagePermissionsGrantedWhenHeldElseAskedAndGrantedOnSuccess() {
        val activity = fromHome()
        val chrome = activity.shadowWeb.webChromeClient
        var location: Triple<String, Boolean, Boolean>? = null
        // Geolocation asks for fine location with 1005. The callback runs only after the grant,
        // with the origin, allow true and retain false.
        chrome.onGeolocationPermissionsShowPrompt("https://example.com") { o, a, r -> location = Triple(o, a, r) }
        assertEquals(1005, activity.lastAsked().requestCode)
        assertNull(location)
        activity.answer(arrayOf(ACCESS_FINE_LOCATION), PERMISSION_GRANTED)
        assertEquals(Triple("https://example.com", true, false), location)

        // Camera and microphone together ask for both permissions with 1011 and show no dialog of
        // the app's own; granting both passes every asked resource to grant.
        val both = PageRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        chrome.onPermissionRequest(both)
        assertEquals(1011, activity.lastAsked().requestCode)
        assertNull(both.granted)
        assertNull(ShadowDialog.getLatestDialog())
        activity.answer(arrayOf(CAMERA, RECORD_AUDIO), PERMISSION_GRANTED)
        assertArrayEquals(both.asked, both.granted)

        // Camera is already held at this point, so a camera-only request is granted at once
        // without asking.
        val camera = PageRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
        chrome.onPermissionRequest(camera)
        assertArrayEquals(camera.asked, camera.granted)

        // Once the microphone is denied again, a microphone-only request asks with 1009 and is
        // granted after the answer.
        shadowOf(activity.application).denyPermissions(RECORD_AUDIO)
        val mic = PageRequest(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        chrome.onPermissionRequest(mic)
        assertEquals(1009, activity.lastAsked().requestCode)
        assertNull(mic.granted)
        activity.answer(arrayOf(RECORD_AUDIO), PERMISSION_GRANTED)
        assertArrayEquals(mic.asked, mic.granted)
    }
}
