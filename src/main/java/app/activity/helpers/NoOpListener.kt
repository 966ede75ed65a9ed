/*
 * Provides one shared, stateless object to pass where an initialization-complete callback is
 * required but no follow-up work is wanted.
 */
package app.activity.helpers

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Listener that ignores the reported initialization status.
 */
object NoOpListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
    }
}
