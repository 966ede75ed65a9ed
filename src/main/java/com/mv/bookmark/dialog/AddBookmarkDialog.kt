/*
 * Collects a bookmark label and web address in a title-less dialog and reports the result to a
 * listener set by the host. The caller must put an AddBookmark under the "update_bookmark"
 * argument key. Its isModify flag decides whether the fields are prefilled and the delete icon
 * shown, and its pos is carried into every result. On Yes, the trimmed texts are checked in order:
 * blank label, blank address, then address format. The first failure shows a toast and keeps the
 * dialog open, while a valid entry or a delete goes to AddItemListener.onBookmarkChanged and
 * closes the dialog.
 */
package com.mv.bookmark.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import com.mv.bookmark.R
import app.bookmark.databinding.DialogBookmarkItemBinding
import com.mv.data.models.AddBookmark
import com.mv.utils.AppUtils

class AddBookmarkDialog : AppCompatDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView and read again by onClick to get the typed texts.
     */
    lateinit var binding: DialogBookmarkItemBinding

    /**
     * Set by the host after creating the dialog; while it is unset, Yes and delete do nothing.
     */
    lateinit var addItemListener: AddItemListener

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DialogBookmarkItemBinding.inflate(inflater , container , false)
        // A transparent window background leaves only the inflated layout visible as the dialog's
        // shape.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Only outside touches are blocked; isCancelable is unchanged, so the back button can
        // still close the dialog.
        dialog!!.setCanceledOnTouchOutside(false)

        binding.noButton.setOnClickListener(this)
        binding.yesButton.setOnClickListener(this)

        binding.deleteIcon.setOnClickListener(this)

        // Reading the argument with !! means a missing "update_bookmark" entry crashes the dialog
        // when its view is created.
        val updateBookmark = arguments!!.getParcelable<AddBookmark>("update_bookmark")!!

        if (updateBookmark.isModify) {
            binding.labelInput.setText(updateBookmark.lable.toString())
            binding.bookmarkInput.setText(updateBookmark.website.toString())
            binding.deleteIcon.visibility = View.VISIBLE
        }
        else {
            binding.deleteIcon.visibility = View.GONE
        }

        return binding.root
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnNo -> dismiss()

            R.id.btnYes -> {

                if (::addItemListener.isInitialized) {

                    if (AppUtils.getTrimmedText(binding.labelInput).isEmpty()) {
                        Toast.makeText(context, R.string.blank_bookmark_label,Toast.LENGTH_LONG).show()
                        return
                    }

                    if (AppUtils.getTrimmedText(binding.bookmarkInput).isEmpty()) {
                        Toast.makeText(context, R.string.blank_bookmark_web, Toast.LENGTH_LONG).show()
                        return
                    }

                    // Only http(s) addresses that also match the web URL pattern are accepted
                    if (!(AppUtils.getTrimmedText(binding.bookmarkInput).startsWith("https://")
                                || AppUtils.getTrimmedText(binding.bookmarkInput).startsWith("http://"))
                        || !Patterns.WEB_URL.matcher(AppUtils.getTrimmedText(binding.bookmarkInput)).matches()) {

                        Toast.makeText(context, R.string.valid_bookmark_web, Toast.LENGTH_LONG).show()
                        return
                    }

                    val updateBookmark = arguments!!.getParcelable<AddBookmark>("update_bookmark");

                    // The new model takes pos and isModify from the argument, so the host can tell
                    // an edit of the item at pos apart from a new entry.
                    val addBookmarkModel = AddBookmark(
                        AppUtils.getTrimmedText(binding.labelInput),
                        AppUtils.getTrimmedText(binding.bookmarkInput),
                        updateBookmark!!.pos, isModify = updateBookmark.isModify
                    )

                    addItemListener.onBookmarkChanged(addBookmarkModel)
                    dismiss()
                }
            }
            R.id.ivDelete -> {
                // Like Yes, does nothing without a listener, as in a dialog restored after rotation.
                if (!::addItemListener.isInitialized) return
                val updateBookmark = arguments!!.getParcelable<AddBookmark>("update_bookmark");
                // The delete result is the argument's bookmark with delete set, so its label and
                // address are the ones passed in, not any edits made in the inputs.
                updateBookmark?.delete = true;
                addItemListener.onBookmarkChanged(updateBookmark!!)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host; each accepted Yes or delete delivers exactly one AddBookmark.
     */
    interface AddItemListener {
        fun onBookmarkChanged (bookmarkModel: AddBookmark)
    }
}
