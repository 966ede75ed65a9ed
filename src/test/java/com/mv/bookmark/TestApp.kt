package com.mv.bookmark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.unity3d.ads.UnityAds
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.concurrent.TimeUnit

/**
 * What the tests share: the app started as a launcher starts it, the main looper, the network and
 * the stand-ins' state, which outlives a test in the JVM.
 */
object TestApp {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Starts the manifest's launcher activity, with the given extras, and runs what it posted.
     */
    fun launch(extras: Intent = Intent()): ActivityController<Activity> {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        launcher.putExtras(extras)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, launcher).setup()
        idle()
        return controller
    }

    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets a shown snackbar (Snackbar.LENGTH_LONG) run out, so that the next one shows on its own. */
    fun snackbarRunsOut() = idle(4000)

    fun setOnline(online: Boolean) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        shadowOf(manager).setActiveNetworkInfo(if (online) wifi else null)
    }

    fun firestore(): FirebaseFirestore = FirebaseFirestore.getInstance(FirebaseApp.getInstance())

    /**
     * Clears the stand-ins, the Firebase app and the snackbar queue, so the next test starts from
     * nothing.
     */
    fun reset() {
        FirebaseApp.clearInstancesForTest()
        UnityAds.reset()
        MobileAds.failLoads = false
        // The snackbar queue is a static of the material library: a snackbar still showing when a
        // test ended would hold back every snackbar of the next test.
        Class.forName("com.google.android.material.snackbar.SnackbarManager")
            .getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
    }
}
