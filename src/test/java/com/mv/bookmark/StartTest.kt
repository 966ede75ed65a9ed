package com.mv.bookmark

import android.view.View
import com.mv.bookmark.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsHomeTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val title = activity.findViewById<android.widget.TextView>(R.id.tvToolbarTitle)!!
        assertEquals("Home", title.text.toString())
    }
}
