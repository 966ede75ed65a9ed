/*
 * Shows a web page in a WebView: the URL comes from a "term_url" extra or from an http/https
 * intent data URI, and the page loads only when AppUtils reports a network connection; otherwise
 * an offline label and a retry label are shown. The chrome client and web view client take page
 * requests for fullscreen video, geolocation, file upload, camera/microphone capture and
 * downloads. Each pending request is stored in an activity field. It is answered at once when the
 * matching has*Permission check passes, or later from onRequestPermissionsResult or
 * onActivityResult by request code. updateMenuLayout switches the button menu between a horizontal
 * bar in portrait and a vertical side column in landscape.
 */
package com.mv.bookmark.activity

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.mv.base.BaseActivity
import com.mv.bookmark.R
import app.bookmark.databinding.WebBrowserBinding
import app.core.contract.Provider
import app.data.DataManager
import com.mv.utils.AppUtils
import app.core.viewmodel.MainViewModel

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import java.io.File
import java.util.HashMap

import javax.inject.Inject

/**
 * androidInjector() returns the injected dispatcher, and the view model is built through the
 * injected factory, so injection has to finish before the view model is first read.
 */
class WebViewActivity : BaseActivity<MainViewModel>(), HasAndroidInjector, Provider {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: DataManager
    private lateinit var binding: WebBrowserBinding
    private var openedFromOutside = false

    /**
     * The viewModels delegate creates the instance on first read and uses viewModelFactory at that
     * moment, so that first read, through createViewModel or loadPage, needs the factory already
     * injected.
     */
    private val mainViewModel: MainViewModel by viewModels { viewModelFactory }

    override fun createViewModel(): MainViewModel {
        return mainViewModel
    }
    /**
     * Held from onShowFileChooser until the request-102 result answers it. It is nulled after each
     * answer so one page request never gets two replies.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set together with geolocationOrigin in onGeolocationPermissionsShowPrompt.
     * grantLocationPermission answers only while both are set, and then clears them.
     */
    private var geolocationCallback: GeolocationPermissions.Callback? = null
    /**
     * Only one capture request is kept: a newer onPermissionRequest overwrites it. The grant
     * methods null it after granting, and onPermissionRequestCanceled nulls it too.
     */
    private var permissionRequest: PermissionRequest? = null
    private var geolocationOrigin: String = ""

    /**
     * Filled by the download listener and kept until onDestroy, so startDownload and the blob
     * callback still see them after a permission round trip.
     */
    var downloadUrl: String = ""
    var mimeType: String = ""
    var userAgent: String = ""
    var contentDisposition: String = ""

    /**
     * Used as the log tag in every AppUtils.log call below.
     */
    private val className: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_web_view
        )
        // Update Menu Orientation
        if(getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            updateMenuLayout(getScreenOrientation())
        }
        var url = ""
        if(intent != null && intent.hasExtra("term_url")) {
            url = intent.getStringExtra("term_url")!!
        } else if(intent != null) {
            val data = intent.data
            if (data != null && (data.scheme.equals("http", true) || data.scheme.equals("https", true))) {
                url = data.toString()
            }
            openedFromOutside = true
        }
        // web browser config
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = false
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.setGeolocationEnabled(true)
        // With this mode, an https page cannot load http subresources.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.webView.webChromeClient = chromeClient
        binding.webView.webViewClient = webViewClient
        // the blob download script hands the file back here as a base64 data URL
        binding.webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun getBase64FromBlobData(base64Data: String) {
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType))
                    .writeBytes(Base64.decode(base64Data.substringAfter(","), Base64.DEFAULT))
            }
        }, "Android")
        // remember the download and start it once storage access is granted
        binding.webView.setDownloadListener { link, agent, disposition, type, _ ->
            downloadUrl = link
            userAgent = agent
            contentDisposition = disposition
            mimeType = type
            if (hasStoragePermissions()) {
                startDownload()
            } else {
                ensureStoragePermission(true)
            }
        }
        // Allow 3rd party cookies
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        // If url is empty nothing loads, and the retry label below does nothing either.
        if(url.isNotEmpty()) {
            loadPage(url)
        }

        // Retry reloads the URL chosen in onCreate, not the page currently shown.
        binding.retryLabel.setOnClickListener {
            if(url.isNotEmpty()) {
                loadPage(url)
            }
        }

        // finish() here sets no result, unlike the "home" branch of onBackPressed.
        binding.homeButton.setOnClickListener {
            finish()
        }
        binding.refreshButton.setOnClickListener {
            binding.webView.reload()
        }
        // The toolbar back button goes through the same history-first logic as the system back
        // key.
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.forwardButton.setOnClickListener {
            if (binding.webView.canGoForward()) {
                binding.webView.goForward()
            }
        }
    }

    /**
     * Order: step back in WebView history first. Once history is exhausted, an "isFrom" of "home"
     * finishes with RESULT_OK. A launch from outside opens MainActivity and finishes. Anything
     * else falls to the default behaviour.
     */
    override fun onBackPressed() {
        if(binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            if(intent.hasExtra("isFrom")) {
                val openedFrom = intent.getStringExtra("isFrom")!!
                if(openedFrom == "home") {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                    return
                }
            }
            // opened from out side
            if(openedFromOutside) {
                // This local shadows the activity's intent only inside this block.
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Does nothing while downloadUrl is empty. Ordinary URLs go to DownloadManager with the
     * WebView's cookies and user agent, so authenticated downloads carry the session. A "blob" URL
     * exists only inside the page, so script is injected to read it there and pass it back through
     * the Android bridge.
     */
    fun startDownload() {
        if (downloadUrl.isNotEmpty()) {
            if (!downloadUrl.startsWith("blob")) {
                val request = DownloadManager.Request(Uri.parse(downloadUrl))
                request.setMimeType(mimeType)
                // CookieManager returns null when the URL has no cookies.
                val cookies = CookieManager.getInstance().getCookie(downloadUrl)
                request.addRequestHeader("cookie", cookies)
                request.addRequestHeader("User-Agent", userAgent)
                request.setDescription("Downloading file...")
                // The same guessed name is used for the notification title and the saved file
                // name, e.g. a link ending in "report.pdf" with no Content-Disposition gives
                // "report.pdf".
                request.setTitle(
                    URLUtil.guessFileName(
                        downloadUrl,
                        contentDisposition,
                        mimeType
                    )
                )
                // The notification stays visible during the download and after it completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(
                        downloadUrl,
                        contentDisposition,
                        mimeType
                    )
                )
                val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                dm.enqueue(request)
                Toast.makeText(applicationContext, "Downloading File", Toast.LENGTH_LONG).show()
            } else {
                // A "javascript:" URL runs in the current page. The script downloads the blob,
                // turns it into a base64 data URL with FileReader, and calls
                // getBase64FromBlobData. downloadUrl is placed inside a single-quoted JS string.
                binding.webView.loadUrl(
                    if (downloadUrl.startsWith("blob"))
                        "javascript: var xhr = new XMLHttpRequest();" +
                                "xhr.open('GET', '" + downloadUrl + "', true);" +
                                "xhr.setRequestHeader('Content-type','application/image');" +
                                "xhr.responseType = 'blob';" +
                                "xhr.onload = function(e) {" +
                                "    if (this.status == 200) {" +
                                "        var blobPdf = this.response;" +
                                "        var reader = new FileReader();" +
                                "        reader.readAsDataURL(blobPdf);" +
                                "        reader.onloadend = function() {" +
                                "            base64data = reader.result;" +
                                "            Android.getBase64FromBlobData(base64data);" +
                                "        }" +
                                "    }" +
                                "};" +
                                "xhr.send();"
                    else "javascript: console.log('It is not a Blob URL');"
                )
            }
        }
    }

    /**
     * Runs only for configuration changes this activity handles itself. The menu update is posted
     * with a 100 ms delay on the menu view instead of being applied inline.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Copies the new configuration into the activity's resources, so later reads of
        // resources.configuration match it.
        resources.configuration.setTo(newConfig)
        // update Menu Layout
        binding.webMenuLayout.postDelayed({
            updateMenuLayout(newConfig.orientation)
        }, 100)
    }

    /**
     * The WebView is paused and resumed in step with the activity lifecycle.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * Pending download data and the file chooser callback are dropped before the WebView is
     * destroyed.
     */
    override fun onDestroy() {
        fileChooserCallback = null
        downloadUrl = ""
        mimeType = ""
        userAgent = ""
        contentDisposition = ""
        super.onDestroy()
        binding.webView.destroy()
    }

    /**
     * The back key is consumed while the WebView has history. Otherwise the default handling runs,
     * so the isFrom and openedFromOutside branches of onBackPressed run only when history is
     * empty.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The four fields keep fullscreen-video state between onShowCustomView and onHideCustomView.
     */
    private val chromeClient = object : WebChromeClient() {

        private var customView: View? = null
        private var customViewCallback: WebChromeClient.CustomViewCallback? = null
        private var originalOrientation: Int = 0
        private var originalSystemUiVisibility: Int = 0

        // When WebView supplies no default poster, the tool_btn_bg drawable is returned instead.
        // Any exception falls back to the super result.
        override fun getDefaultVideoPoster(): Bitmap? {
            try {
                if (super.getDefaultVideoPoster() == null) {
                    return BitmapFactory.decodeResource(applicationContext.resources,R.drawable.tool_btn_bg)
                }
                return super.getDefaultVideoPoster()
            } catch (e: Exception){
                return super.getDefaultVideoPoster()
            }
        }

        // The current system UI flags and requested orientation are saved, the video view is laid
        // full size over the decor view, and immersive fullscreen flags are set. If a custom view
        // is already showing, that one is hidden and the new view is not added.
        override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
            super.onShowCustomView(view, callback)
            if (customView != null) {
                onHideCustomView()
                return
            }
            customView = view
            originalSystemUiVisibility = window.decorView.systemUiVisibility
            originalOrientation = requestedOrientation
            customViewCallback = callback
            (window.decorView as FrameLayout).addView(
                customView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        // Reverses onShowCustomView: removes the view, restores the saved flags and orientation,
        // then tells WebView through the stored callback that the view is gone.
        override fun onHideCustomView() {
            super.onHideCustomView()
            (window.decorView as FrameLayout).removeView(this.customView)
            customView = null
            window.decorView.systemUiVisibility = originalSystemUiVisibility
            requestedOrientation = originalOrientation
            this.customViewCallback!!.onCustomViewHidden()
            this.customViewCallback = null
        }

        // The callback and origin are saved first, so grantLocationPermission can answer either
        // now or after a later permission result.
        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
            AppUtils.log(className, "onGeolocationPermissionsShowPrompt  :: $origin")
            geolocationCallback = callback
            geolocationOrigin = origin!!
            // check Location permissions or ask
            if (hasLocationPermission()) {
                grantLocationPermission()
            } else {
                ensureLocationPermission()
            }
        }

        // The bar follows page progress and stays visible until progress reaches 100.
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.progressBar.progress = newProgress
            binding.setShowProgress(newProgress != 100)
        }

        // Returning true keeps the callback with the app. It is answered in onActivityResult for
        // request 102, either right away via openFileChooser or after the storage permission is
        // granted.
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            AppUtils.log(className, "onShowFileChooser")
            fileChooserCallback = filePathCallback
            if (hasStoragePermissions()) {
                openFileChooser()
            } else {
                ensureStoragePermission(false)
            }
            return true
        }

        // Runs only on API 23 and above. With exactly two resources and neither camera nor audio
        // permission held, both are requested together and the loop stops. Otherwise each resource
        // is handled on its own. For example, with [VIDEO, AUDIO] and only camera held, the first
        // pass grants both resources and clears permissionRequest; the second pass stores the same
        // request again and calls ensureAudioPermission.
        override fun onPermissionRequest(request: PermissionRequest?) {
            AppUtils.log(className, "onPermissionRequest  :: ${request!!.resources}")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val resources = request.resources
                if (resources != null) {
                    for (resource in resources) {
                        if (request.resources.size == 2) {
                            if (!hasCameraPermission()) {
                                if (!hasAudioPermission()) {
                                    permissionRequest = request
                                    ensureAudioAndCameraPermission()
                                    break
                                }
                            }
                        }
                        when (resource) {
                            PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                                AppUtils.log(className, "onPermissionRequest :: RESOURCE_VIDEO_CAPTURE")
                                permissionRequest = request
                                if (hasCameraPermission()) {
                                    grantVideoPermission()
                                } else {
                                    ensureCameraPermission()
                                }
                            }
                            PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                                AppUtils.log(className, "onPermissionRequest :: RESOURCE_AUDIO_CAPTURE")
                                permissionRequest = request
                                if (hasAudioPermission()) {
                                    grantAudioPermission()
                                } else {
                                    ensureAudioPermission()
                                }
                            }
                        }
                    }
                }
            }
        }

        // Drops the stored request so a later grant does not answer a request the page has
        // withdrawn.
        override fun onPermissionRequestCanceled(request: PermissionRequest?) {
            permissionRequest = null
            AppUtils.log(className, "onPermissionRequestCanceled  :: ${request!!.resources}")
        }
    }
    // grant audio permission
    fun grantAudioPermission() {
        try {
            if(permissionRequest == null){
                return
            }
            permissionRequest!!.grant(permissionRequest!!.resources)
            permissionRequest = null
        } catch (e: IllegalStateException) {
            AppUtils.log(className, e.message.toString())
        }
    }
    // grant video permission
    fun grantVideoPermission() {
        try {
            if(permissionRequest == null){
                return
            }
            permissionRequest!!.grant(permissionRequest!!.resources)
            permissionRequest = null
        } catch (e: IllegalStateException) {
            AppUtils.log(className, e.message.toString())
        }
    }
    // grant location permission
    fun grantLocationPermission() {
        // The third argument is false, so WebView does not keep the decision and will ask again
        // for this origin later.
        if(geolocationCallback != null && geolocationOrigin.isNotEmpty()) {
            geolocationCallback!!.invoke(geolocationOrigin, true, false)
            geolocationCallback = null
            geolocationOrigin = ""
        }
    }
    // Open File Chooser
    fun openFileChooser() {
        AppUtils.log(className, "uploadFile")
        val chooserIntent = Intent(Intent.ACTION_GET_CONTENT)
        chooserIntent.addCategory(Intent.CATEGORY_OPENABLE)
        chooserIntent.type = "*/*"
        val intent = Intent(Intent.ACTION_CHOOSER)
        intent.putExtra(Intent.EXTRA_INTENT, chooserIntent)
        startActivityForResult(intent, 102)
    }

    private val webViewClient = object : WebViewClient() {
        override fun onReceivedSslError(
            view: WebView?, handler: SslErrorHandler?,
            error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            // reject pages with certificate errors
            handler!!.cancel()
        }

        // Play Store links open outside the app, and an exception there still cancels the
        // navigation. http/https URLs stay in the WebView by returning false. Any other scheme,
        // e.g. "tel:123", goes to ACTION_VIEW; if no app handles it, the error is logged and the
        // navigation is still cancelled.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            try {
                if (url.contains("play.google.com/store")) {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }
            } catch (e: Exception) {
                return true
            }
            if (url.startsWith("http://")||url.startsWith("https://")) {
                return false
            }
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                AppUtils.log(className, "shouldOverrideUrlLoading Exception:$e")
            }
            return true
        }
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Returns the assets from this activity's resources.
     */
    override fun getAssets(): AssetManager {
        return resources.assets
    }

    /**
     * On Activity Result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){

            // Choose File
            102->{
                if (resultCode == Activity.RESULT_OK) {
                    val result: Uri = data!!.data!!
                    AppUtils.log(className, "File Uri :: $result")
                    fileChooserCallback!!.onReceiveValue(arrayOf(result))
                    fileChooserCallback = null
                } else {
                    // a cancelled pick answers null, so the page can open the chooser again
                    fileChooserCallback?.onReceiveValue(null)
                    fileChooserCallback = null
                }
            }

            // Video, Audio permission
            1012->{
                // grantVideoPermission grants every resource of the pending request, so audio is
                // granted here as well.
                if (hasCameraPermission() || hasAudioPermission()) {
                    grantVideoPermission()
                }
            }
            // File Permission
            1002->{
                if (hasStoragePermissions()) {
                    startDownload()
                }
            }

            // Location Permission
            1006->{
                if (hasLocationPermission()) {
                    grantLocationPermission()
                }
            }

            // Storage Permission
            1004->{
                if (hasStoragePermissions()) {
                    openFileChooser()
                }
            }

            // Camera Permission
            1008->{
                if (hasCameraPermission()) {
                    grantVideoPermission()
                }
            }
            // Audio Permission
            1010->{
                if (hasAudioPermission()) {
                    grantAudioPermission()
                }
            }
        }
    }
    /**
     * On Request Permission Result
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when(requestCode){
            // Video Permission
            1011->{
                if (permissionRequest != null) {
                    grantVideoPermission()
                }
            }

            // Audio Permission
            1009->{
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    grantAudioPermission()
                } else {
                    ensureAudioPermission()
                }
            }

            // Camera Permission
            1007->{
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    grantVideoPermission()
                } else {
                    ensureCameraPermission()
                }
            }

            // Location Permission
            1005->{
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    grantLocationPermission()
                } else {
                    ensureLocationPermission()
                }
            }

            // File
            1003->{
                // Storage Permission
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    openFileChooser()
                } else {
                    ensureStoragePermission(false)
                }
            }

            // Download
            1001->{
            // Storage Permission
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startDownload()
                } else {
                    ensureStoragePermission(true)
                }
            }
        }
    }

    /**
     * The page loads only when AppUtils reports a connection and url is non-empty, with an empty
     * extra-header map. Otherwise the WebView is hidden, the offline and retry labels are shown,
     * and the view model is notified.
     */
    private fun loadPage(url: String){
        if(AppUtils.isNetworkConnected(this) && url.isNotEmpty()) {
            val headers: MutableMap<String, String> = HashMap()
            binding.webView.loadUrl(url, headers)
            binding.webView.visibility = View.VISIBLE
            binding.internetLabel.visibility = View.GONE
            binding.retryLabel.visibility = View.GONE
        } else {
            binding.webView.visibility = View.GONE
            binding.internetLabel.visibility = View.VISIBLE
            binding.retryLabel.visibility = View.VISIBLE
            mainViewModel.onNoInternet()
        }
    }

    /**
    SET MENU LAYOUT FOR THE GIVEN ORIENTATION
     */
    private fun updateMenuLayout(orientation: Int) {
        var params = binding.webMenuLayout.layoutParams as ConstraintLayout.LayoutParams
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.webMenuLayout.orientation = LinearLayoutCompat.VERTICAL
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            params.topToTop = ConstraintLayout.LayoutParams.MATCH_PARENT
            params.startToStart = ConstraintLayout.LayoutParams.MATCH_PARENT
            binding.webMenuLayout.layoutParams = params
        } else {
            binding.webMenuLayout.orientation = LinearLayoutCompat.HORIZONTAL
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            params.topToTop = ConstraintLayout.LayoutParams.MATCH_PARENT
            params.startToStart = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            binding.webMenuLayout.layoutParams = params
        }
        val views: List<ImageView> = listOf(
            binding.homeButton, binding.refreshButton,
            binding.backButton, binding.forwardButton
        )
        val isLandscapeOrientation = orientation == Configuration.ORIENTATION_LANDSCAPE
        for (view in views) {
            // Each button gets 0 along the menu's main axis (height in landscape, width in
            // portrait) and WRAP_CONTENT across it.
            val layoutParams = view.layoutParams as LinearLayoutCompat.LayoutParams
            if (isLandscapeOrientation) {
                layoutParams.height = 0
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                layoutParams.width = 0
            }
            view.layoutParams = layoutParams
        }

        params = binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.endToEnd = ConstraintLayout.LayoutParams.MATCH_PARENT
            params.endToStart = binding.webMenuLayout.id
        } else {
            params.endToEnd = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            params.endToStart = ConstraintLayout.LayoutParams.UNSET
        }
        binding.progressBar.layoutParams = params

        // The WebView's end and bottom constraints are swapped together with the menu, so it never
        // sits under the menu in either orientation.
        params = binding.webView.layoutParams as ConstraintLayout.LayoutParams
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.endToEnd = ConstraintLayout.LayoutParams.MATCH_PARENT
            params.endToStart = binding.webMenuLayout.id
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            params.bottomToBottom = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        } else {
            params.endToEnd = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            params.endToStart = ConstraintLayout.LayoutParams.UNSET
            params.bottomToTop = binding.webMenuLayout.id
            params.bottomToBottom = ConstraintLayout.LayoutParams.MATCH_PARENT
        }
        binding.webView.layoutParams = params
    }

}
