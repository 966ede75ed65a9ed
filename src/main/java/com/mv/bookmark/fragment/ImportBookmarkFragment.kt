/*
 * Lets the user pick an HTML file through the system document picker, remembers its URI in
 * DataManager under "imortBookmark", and shows that file in a WebView. loadImportState alone
 * decides between the empty-state label and the WebView, depending on whether that key holds a
 * value. The toolbar's inner-right icon and a tap on the empty-state label both open the same
 * picker with request code 101. onActivityResult then keeps the chosen URI and its read
 * permission, and calls loadImportState again. The right toolbar icon opens settings.
 */
package com.mv.bookmark.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.mv.base.BaseActivity
import com.mv.base.BaseFragment
import com.mv.bookmark.R
import app.bookmark.callbacks.ImportWebViewClient
import app.core.contract.Provider
import app.data.DataManager
import com.mv.utils.AppUtils
import app.core.viewmodel.MainViewModel
import android.webkit.WebView
import javax.inject.Inject

class ImportBookmarkFragment : BaseFragment<MainViewModel>(), BaseActivity.ToolbarRightClickListener,
    View.OnClickListener, Provider, BaseActivity.ToolbarInnerRightClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: DataManager

    val mainViewModel: MainViewModel by viewModels { viewModelFactory }

    override fun createViewModel(): MainViewModel {
        return mainViewModel
    }

    /**
     * Set in onCreateView and returned as the fragment's view; onViewCreated then finds the child
     * views through this.view.
     */
    private var rootView: View? = null
    private lateinit var tvDataNotAvi: AppCompatTextView
    private lateinit var webView: WebView
    /**
     * The runtime class's simple name, used as the log tag in onActivityResult.
     */
    private val tag = this.javaClass.simpleName

    /**
     * A null stored value means nothing has been imported yet. This reads the preference twice,
     * once to test and once to load. tvDataNotAvi and webView must already be assigned, so it can
     * only run after onViewCreated.
     */
    fun loadImportState() {
        if (prefs.getString("imortBookmark") == null) {
            tvDataNotAvi.visibility = View.VISIBLE
            webView.visibility = View.GONE
        } else {
            webView.visibility = View.VISIBLE
            tvDataNotAvi.visibility = View.GONE
            // Loads the saved content URI string directly; the read grant kept in onActivityResult
            // lets it open on later visits.
            webView.loadUrl(prefs.getString("imortBookmark"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_import_bookmark, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // this.view is the root returned by onCreateView; the !! calls throw if either view is
        // missing from the layout.
        tvDataNotAvi = this.view!!.findViewById(R.id.tvDataNotAvi)!!
        tvDataNotAvi.setOnClickListener(this)
        webView = this.view!!.findViewById(R.id.mWebView)!!

        // Enable JavaScript in the web view
        webView.settings.javaScriptEnabled = true

        // The client is attached before loadImportState so the initial load goes through it.
        webView.webViewClient = ImportWebViewClient(this)
        loadImportState()

        (activity as BaseActivity<*>).setToolbarTitle(getString(R.string.menu_bookmark_import))
        (activity as BaseActivity<*>).setToolbarRightIcon(R.drawable.ic_settings, this)
        (activity as BaseActivity<*>).setToolbarInnerRightIcon(R.drawable.ic_baseline_import, this)
        (activity as BaseActivity<*>).hideToolbarLeftIcon()
    }

    override fun onToolbarRightClick() {
        findNavController().navigate(R.id.action_importBookmarkFragment_to_settingFragment)
    }

    override fun onToolbarInnerRightClick() {
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams, and the
        // type filters it to HTML.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "text/html"
        // 101 must match the request code checked in onActivityResult; onClick uses the same
        // value.
        startActivityForResult(intent, 101)
    }

    override fun onClick(v: View) {
        // Only the empty-state label is registered with this listener, but the id is still checked
        // before launching the picker.
        if (v.id == R.id.tvDataNotAvi) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "text/html"
            startActivityForResult(intent, 101)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks and other request codes are ignored, so the stored URI and the screen
        // stay as they were.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // The result data contains a URI for the document or directory that the user selected.
            AppUtils.log(tag, data?.data.toString())
            // Keeps the read grant across restarts, so the stored URI can be read on later visits.
            data?.data?.let { requireContext().contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            // Overwrites any earlier value, so only the most recently picked file is kept.
            prefs.putString("imortBookmark", data?.data.toString())
            // Refreshes the screen so the WebView replaces the empty-state label and loads the new
            // file.
            loadImportState()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
