/*
 * Base fragment that injects itself on attach. Once its view exists, it hooks the view model's
 * loading, error and message streams to observers that receive this fragment. createViewModel is
 * called from onViewCreated, so a subclass must be able to return its view model by then.
 */
package com.mv.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.bookmark.ui.FirestoreViewModel
import app.bookmark.ui.LoadingObserver
import app.bookmark.ui.MessageObserver
import app.bookmark.ui.SnackbarObserver
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection

/**
 * Injects the fragment when it attaches and shows its view model's loading state and messages.
 */
abstract class BaseFragment<VM : FirestoreViewModel> : Fragment() {

    var progressDialog: Dialog? = null

    var snackbar: Snackbar? = null

    abstract fun createViewModel(): VM

    override fun onAttach(context: Context) {
        // Injected fields are filled before super.onAttach runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = createViewModel()
        // viewLifecycleOwner ties each observer to the view, not the fragment. The observers stop
        // when the view is destroyed, and a recreated view registers fresh ones without piling up
        // duplicates.
        viewModel.getLoading().observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.getErrorMessage().observe(viewLifecycleOwner, MessageObserver(this))
        viewModel.getMessageRes().observe(viewLifecycleOwner, SnackbarObserver(this))
    }

    fun showSnackbar(@StringRes resId: Int) {
        snackbar = Snackbar.make(requireView(), resId, Snackbar.LENGTH_LONG).also { it.show() }
    }
}
