/*
 * Exposes the activity's own ViewModelStore, so ViewModels obtained through this owner are the
 * activity's instances.
 */
package app.activity.helpers

import com.mv.bookmark.activity.MainActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ActivityStoreProvider(@JvmField val activity: MainActivity) : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore
}
