/*
 * Shows a title-less prompt the user cannot dismiss, whose update button opens this app's Google
 * Play listing. onCreateView only inflates the layout. onViewCreated then blocks cancelling and
 * attaches the click listener, which relies on binding already having been assigned.
 */
package com.mv.bookmark.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.mv.bookmark.R
import app.bookmark.databinding.RowUpdateDialogBinding

class UpdateDialog : AppCompatDialogFragment(), View.OnClickListener {

    lateinit var binding: RowUpdateDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = RowUpdateDialogBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_btn_update_now -> {
                try {
                    // First tries the store app through the market scheme, using the running
                    // context's package name to build the listing address.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context!!.packageName)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context!!.packageName)
                        )
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With isCancelable false, back presses and outside touches leave the dialog up, and the
        // button's handler does not dismiss it either.
        isCancelable = false
        binding.tvBtnUpdateNow.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
