/*
 * Shows a title-less dialog with a transparent window whose only action is a close icon that
 * dismisses it. onCreate applies the dialog style first, and then onCreateView inflates the layout
 * and wires the icon's click to onClick.
 */
package com.mv.bookmark.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import com.mv.bookmark.R
import app.bookmark.databinding.DialogFingerprintAvailableBinding

class FingerprintAvailableDialog : AppCompatDialogFragment(), View.OnClickListener {

    lateinit var binding: DialogFingerprintAvailableBinding

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {

        binding =  DialogFingerprintAvailableBinding.inflate(inflater ,container,false)

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window features must be requested before the dialog's content is set, so this runs while
        // the view is still being created.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        binding.closeIcon.setOnClickListener(this@FingerprintAvailableDialog)

        return binding.root
    }

    override fun onClick(v: View?) {
        // Clicks from any view other than the one with id ivCloseDialog are ignored; the back
        // button and outside touches still close the dialog by default.
        if (v!!.id == R.id.ivCloseDialog)
        {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
