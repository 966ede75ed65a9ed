package app.activity.helpers

import com.mv.bookmark.activity.MainActivity
import f.p.f_2
import f.p.k_2

class ActivityStoreProvider(@JvmField val activity: MainActivity) : k_2 {
    /**
     * Delegates every call to the activity; nothing is stored here.
     */
    override fun a(): f_2 {
        return activity.a()
    }
}
