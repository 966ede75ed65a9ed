/*
 * Base for the app's activities, handling toolbar icons and runtime permission requests. The
 * toolbar methods find views by fixed ids and throw through !! unless the current layout includes
 * that toolbar. Each ensure method passes a request code and a settings code to ensurePermissions.
 * ensurePermissions uses askedPermissions to tell a first request from a permanent refusal.
 * Subclasses supply their view model through createViewModel.
 */
package com.mv.base

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.mv.bookmark.R
import com.mv.utils.AppUtils

/**
 * Base of the app's activities: the toolbar of the app_toolbar layout, and the runtime
 * permissions that the browser asks for.
 */
abstract class BaseActivity<VM : ViewModel> : AppCompatActivity() {

    /**
     * Holds the request codes already asked in this activity instance. It is an ordinary field, so
     * a recreated activity, for example after rotation, starts empty and asks the system dialog
     * again.
     */
    private val askedPermissions = HashSet<Int>()

    abstract fun createViewModel(): VM

    /**
     * 1 portrait, 2 landscape, as Configuration.orientation.
     */
    fun getScreenOrientation(): Int = resources.configuration.orientation

    fun setToolbarTitle(title: String) {
        findViewById<TextView>(R.id.tvToolbarTitle)!!.text = title
    }

    fun setToolbarLeftIcon(icon: Int, listener: ToolbarLeftClickListener) {
        showToolbarIcon(R.id.ivToolbarLeft, icon) { listener.onToolbarLeftClick() }
    }

    fun setToolbarRightIcon(icon: Int, listener: ToolbarRightClickListener) {
        showToolbarIcon(R.id.ivToolbarRight, icon) { listener.onToolbarRightClick() }
    }

    fun setToolbarInnerRightIcon(icon: Int, listener: ToolbarInnerRightClickListener) {
        showToolbarIcon(R.id.ivToolbarInnerRight, icon) { listener.onToolbarInnerRightClick() }
    }

    fun hideToolbarLeftIcon() {
        findViewById<View>(R.id.ivToolbarLeft)!!.visibility = View.GONE
    }

    fun hideToolbarRightIcon() {
        findViewById<View>(R.id.ivToolbarRight)!!.visibility = View.GONE
    }

    fun hideToolbarInnerRightIcon() {
        findViewById<View>(R.id.ivToolbarInnerRight)!!.visibility = View.GONE
    }

    private fun showToolbarIcon(id: Int, icon: Int, onClick: () -> Unit) {
        val view = findViewById<ImageView>(id)!!
        view.setImageResource(icon)
        view.visibility = View.VISIBLE
        // setOnClickListener replaces any earlier listener, so setting the same icon twice keeps
        // only the last callback.
        view.setOnClickListener { onClick() }
    }

    fun hasStoragePermissions() = hasPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Asks with 1001 for a download, 1003 for the file chooser.
     */
    fun ensureStoragePermission(forDownload: Boolean) {
        // The settings codes pair up as 1002 with the download request and 1004 with the chooser
        // request. Both paths ask for read and write storage together.
        ensurePermissions(
            if (forDownload) 1001 else 1003,
            if (forDownload) 1002 else 1004,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    fun hasLocationPermission() = hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    fun ensureLocationPermission() {
        ensurePermissions(1005, 1006, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun hasCameraPermission() = hasPermissions(Manifest.permission.CAMERA)

    fun ensureCameraPermission() {
        ensurePermissions(1007, 1008, Manifest.permission.CAMERA)
    }

    fun hasAudioPermission() = hasPermissions(Manifest.permission.RECORD_AUDIO)

    fun ensureAudioPermission() {
        ensurePermissions(1009, 1010, Manifest.permission.RECORD_AUDIO)
    }

    fun ensureAudioAndCameraPermission() {
        ensurePermissions(1011, 1012, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * True only when every listed permission is granted.
     */
    private fun hasPermissions(vararg permissions: String) = permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A permission already asked for with this code whose dialog may not be shown again is denied
     * for good: then only the app settings can grant it, and their result comes back with
     * settingsCode.
     */
    private fun ensurePermissions(requestCode: Int, settingsCode: Int, vararg permissions: String) {
        // shouldShowRequestPermissionRationale is false both before the first ask and after "don't
        // ask again", so askedPermissions tells the two apart. For example, a first call with 1007
        // requests the camera. If the user then chooses "don't ask again", a later call with 1007
        // finds the code recorded and no rationale, and sends the user to settings with 1008.
        if (requestCode in askedPermissions &&
            permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }
        ) {
            AppUtils.showDialogForRedirectToSettings(this, settingsCode)
        } else {
            // The code is recorded before the request, so any later call with it counts as already
            // asked.
            askedPermissions.add(requestCode)
            ActivityCompat.requestPermissions(this, permissions, requestCode)
        }
    }

    interface ToolbarLeftClickListener {
        fun onToolbarLeftClick()
    }

    interface ToolbarRightClickListener {
        fun onToolbarRightClick()
    }

    interface ToolbarInnerRightClickListener {
        fun onToolbarInnerRightClick()
    }
}
