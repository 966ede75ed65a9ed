/*
 * Groups stateless Android helpers that screens call directly: hiding the keyboard, checking
 * connectivity, reading the version code, trimming input, styling a Snackbar, offering a dialog
 * that opens this app's system settings page, and checking whether a fixed package is installed.
 * Each method works only from the Context, View or PackageManager passed in, and the object keeps
 * no state besides its log tag.
 */
package com.mv.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.mv.bookmark.R
import com.mv.bookmark.activity.WebViewActivity

/**
 * Utility class
 */
object AppUtils {

    private val TAG = AppUtils::class.java.simpleName

    /**
     * This method is used to hide soft keyboard
     */
    fun hideKeyboard(activity: Activity) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (activity.currentFocus != null) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * This method is used to check internet connection
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network at all, and also when one exists but is
        // not yet connected.
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * This method is used to get app version code
     */
    fun getVersionCode(context: Context): Int {
        var version = 0
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Any failure, such as the package lookup throwing, is logged and leaves the result at
            // 0, so callers get 0 rather than an exception.
            version = pInfo!!.versionCode
        } catch (exp: Exception) {
            Log.e(TAG, "Exp : getVersionNumber() =>" + Log.getStackTraceString(exp))
        }
        return version
    }

    /**
     * Method to get trimmed text of edittext
     */
    fun getTrimmedText(textView: EditText): String {
        // Removes leading and trailing whitespace, so input made only of spaces yields an empty
        // string.
        return textView.text.toString().trim()
    }

    /**
     * This method is used to show Snackbar
     */
    fun showSnackbar(v: View, msg: String) {
        val snackbar: Snackbar = Snackbar.make(v, msg, Snackbar.LENGTH_LONG)
        val sbView = snackbar.view
        sbView.setBackgroundColor(
            ContextCompat.getColor(
                v.context,
                R.color.black_1
            )
        )
        // The message view is found by the Material library's snackbar_text id so that its color,
        // size and alignment can be overridden.
        val textView =
            sbView.findViewById<TextView>(R.id.snackbar_text)!!
        textView.setTextColor(
            ContextCompat.getColor(
                v.context,
                R.color.white_1
            )
        )
        // getDimension already returns pixels, so the size is not scaled twice.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            v.context.resources.getDimension(R.dimen.regular)
        )
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // Centered text is capped at two lines, so a longer message does not grow the bar beyond
        // two lines.
        textView.maxLines = 2
        textView.gravity = Gravity.CENTER_HORIZONTAL
        snackbar.show()
    }

    /**
     * Accepts a tag and data and does nothing with them.
     */
    fun log(tag: String, data: String) {
    }

    /**
     * Shows a non-cancelable error dialog asking the user to grant a permission. The positive
     * button opens this app's details page in system settings, and the result comes back to the
     * activity with the given requestCode.
     */
    fun showDialogForRedirectToSettings(context: Context, requestCode: Int) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle(context.getString(R.string.title_error))
        alertDialogBuilder.setMessage(context.getString(R.string.msg_grant_permission))
        val positiveBtnText: String = context.getString(R.string.title_go_to_settings)
        val positiveBtnClickListener: DialogInterface.OnClickListener =
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", context.packageName, null)
                    intent.data = uri
                    (context as WebViewActivity).startActivityForResult(intent, requestCode)
                }

            }
        alertDialogBuilder.setPositiveButton(positiveBtnText, positiveBtnClickListener)
        val negativeBtnText = context.getText(R.string.btn_cancel)
        val negativeClickListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }
        alertDialogBuilder.setNegativeButton(negativeBtnText, negativeClickListener)
        // Because the dialog cannot be dismissed with back or an outside tap, the user must choose
        // one of the two buttons.
        alertDialogBuilder.setCancelable(false)
        val dialog: AlertDialog = alertDialogBuilder.create()
        dialog.show()
    }

    /**
     * This method is used to check application is installed or not
     */
    fun isPagoAppInstalled(packageManager: PackageManager): Boolean {
        // The lookup throws NameNotFoundException when the package is absent, which is mapped to
        // false. Any other exception is not caught here.
        return try {
            packageManager.getPackageInfo("com.pago.pago", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
