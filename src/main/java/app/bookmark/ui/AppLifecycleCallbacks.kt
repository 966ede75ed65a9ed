/*
 * Hands each newly created activity to the application's injectActivity; every other lifecycle
 * event is ignored.
 */
package app.bookmark.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.mv.base.BaseApplication

class AppLifecycleCallbacks(val application: BaseApplication): Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // Called from inside the activity's super.onCreate, so this runs on every creation,
        // including re-creation after a configuration change.
        application.injectActivity(activity)
    }
}
