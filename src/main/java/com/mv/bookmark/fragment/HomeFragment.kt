/*
 * Shows a web page in a WebView when the device has a network connection, and otherwise swaps it
 * for a no-internet message and a retry label. onViewCreated sets up the WebView and attaches
 * HomeWebViewClient. It then runs updateWebState once and wires the retry label to run it again.
 * It also configures the host activity's toolbar, whose right icon opens settings. The view model
 * comes lazily from the injected factory, so injection must happen before mainViewModel is first
 * read.
 */
package com.mv.bookmark.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.mv.base.BaseActivity
import com.mv.base.BaseFragment
import com.mv.bookmark.R
import app.bookmark.callbacks.HomeWebViewClient
import app.bookmark.databinding.WebPageBinding
import app.core.contract.Provider
import com.mv.utils.AppUtils
import app.core.viewmodel.MainViewModel
import javax.inject.Inject

class HomeFragment : BaseFragment<MainViewModel>(), Provider,
    BaseActivity.ToolbarRightClickListener {

    private lateinit var binding: WebPageBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access, so viewModelFactory must already be injected
     * by then, or the lateinit read throws.
     */
    val mainViewModel: MainViewModel by viewModels { viewModelFactory }

    /**
     * BaseFragment gets its view model through this, which hands back the same lazily created
     * instance.
     */
    override fun createViewModel(): MainViewModel {
        return mainViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is assigned here and is read later by onViewCreated and updateWebState, so
        // neither can run before onCreateView.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enable JavaScript in the web view
        binding.webView.settings.javaScriptEnabled = true

        // hide the horizontal scroll bar
        binding.webView.setHorizontalScrollBarEnabled(false)

        // The client is attached before updateWebState so that it also sees the first load.
        binding.webView.webViewClient = HomeWebViewClient(this)
        updateWebState()

        binding.retryLabel.setOnClickListener {
            // Retry loading the page
            updateWebState()
        }

        (activity as BaseActivity<*>).setToolbarTitle(getString(R.string.menu_home))
        (activity as BaseActivity<*>).setToolbarRightIcon(R.drawable.ic_settings, this)
        (activity as BaseActivity<*>).hideToolbarInnerRightIcon()
        (activity as BaseActivity<*>).hideToolbarLeftIcon()
    }

    private fun updateWebState() {
        // Connectivity is checked on every call, so each retry re-evaluates it; the fragment must
        // be attached, since context is force-unwrapped.
        if (AppUtils.isNetworkConnected(context!!)) {
            //Load the provided URL
            binding.webView.loadUrl("https://bookmark-home.example/bookmark.html")
            // In each branch the WebView is shown exactly when both labels are hidden, and the
            // reverse.
            binding.webView.visibility = View.VISIBLE
            binding.internetLabel.visibility = View.GONE
            binding.retryLabel.visibility = View.GONE
        } else {
            binding.webView.visibility = View.GONE
            binding.internetLabel.visibility = View.VISIBLE
            binding.retryLabel.visibility = View.VISIBLE
            // The view model is notified on every offline call, including each retry that fails.
            mainViewModel.onNetworkUnavailable()
        }
    }

    override fun onToolbarRightClick() {
        // Uses the navigation action defined for this fragment, so it only works while this
        // fragment is the current destination.
        findNavController().navigate(R.id.action_homeFragment_to_settingFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
