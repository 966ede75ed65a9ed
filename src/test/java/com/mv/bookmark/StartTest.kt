/*
 * Launches the app from its manifest and checks that injection, Firebase and the first screen are
 * in place: the toolbar title, the three bottom tabs with Home selected, the Home destination and
 * its view-model factory. What the screen shows is printed before any assertion, so the output
 * appears even when an assertion fails.
 */
package com.mv.bookmark

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.mv.base.BaseApplication
import com.mv.bookmark.activity.MainActivity
import com.mv.bookmark.fragment.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app starts from its manifest and shows the Home tab. It also prints what the first
 * screen shows (see README).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() = TestApp.reset()

    @Test
    fun startShowsHomeTabWithToolbarAndBottomNavigation() {
        // TestApp.launch idles the main looper, so navigation to the start destination has already
        // run.
        val activity = TestApp.launch().get() as MainActivity
        val application = activity.application as BaseApplication
        assertNotNull(application.appComponent)
        assertNotNull(FirebaseApp.getInstance())
        assertNotNull(activity.dispatchingAndroidInjector)
        assertNotNull(activity.prefs)

        val title = activity.findViewById<TextView>(R.id.tvToolbarTitle)!!.text.toString()
        val navigation = activity.findViewById<BottomNavigationView>(R.id.navMenu)!!
        val tabs = (0 until navigation.menu.size()).map { navigation.menu.getItem(it).title.toString() }
        val selected = navigation.menu.findItem(navigation.selectedItemId).title.toString()
        val adFrame = activity.findViewById<View>(R.id.adView)!!
        // The nav host's primary navigation fragment is the destination on screen; the cast fails
        // if it is not HomeFragment.
        val home = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        println("Toolbar title: $title")
        println("Selected tab: $selected")
        println("Bottom navigation: ${tabs.joinToString(", ")}")
        println("Ad frame shown: ${adFrame.visibility == View.VISIBLE}")

        assertEquals("Home", title)
        assertEquals("Home", selected)
        // The tab order is the bottom navigation menu's item order.
        assertEquals(listOf("Home", "Bookmarks", "Import bookmarks"), tabs)
        assertEquals(R.id.homeFragment, activity.findNavController(R.id.fragment).currentDestination!!.id)
        assertTrue(navigation.visibility == View.VISIBLE)
        assertNotNull(home.viewModelFactory)
    }
}
