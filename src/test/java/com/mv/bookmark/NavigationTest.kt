/*
 * Top-level helpers used by the other test classes in this package, followed by Robolectric tests
 * for MainActivity's tabs, the Home page and the import page. start launches through TestApp;
 * current returns the primary navigation fragment inside the R.id.fragment host; click and shown
 * look up views under the decor view; prefs is DataManager's instance for the application context.
 * assertOpenedInBrowser checks the for-result intent that targets WebViewActivity. The tests cover
 * tab switching with the settings icon hiding the bottom bar, Home loading online and offline, and
 * the import flow's document pick, stored Uri and persisted read grant.
 */
package com.mv.bookmark

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.data.DataManager
import com.mv.bookmark.activity.MainActivity
import com.mv.bookmark.activity.WebViewActivity
import com.mv.bookmark.fragment.BookmarkFragment
import com.mv.bookmark.fragment.CommentFragment
import com.mv.bookmark.fragment.HomeFragment
import com.mv.bookmark.fragment.ImportBookmarkFragment
import com.mv.bookmark.fragment.SettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

fun start(): MainActivity = TestApp.launch().get() as MainActivity

/**
 * The nav host's child manager holds the shown destination as its primary navigation fragment;
 * both !! fail if the host or a destination is missing.
 */
fun MainActivity.current(): Fragment = supportFragmentManager.findFragmentById(R.id.fragment)!!
    .childFragmentManager.primaryNavigationFragment!!

/**
 * Idles after the click, so callers read state only after the click's work has run.
 */
fun MainActivity.click(id: Int, root: View = window.decorView) {
    root.findViewById<View>(id)!!.performClick()
    TestApp.idle()
}

/**
 * Checks only this view's own visibility, not whether its parents are visible.
 */
fun MainActivity.shown(id: Int, root: View = window.decorView) =
    root.findViewById<View>(id)!!.visibility == View.VISIBLE

fun prefs(): DataManager = DataManager.getInstance(TestApp.context.applicationContext)

/** Asserts that the activity asked for a web link in the in-app browser (request 103). */
fun MainActivity.assertOpenedInBrowser(url: String) {
    // Robolectric hands each started-for-result intent out once, so each call checks a new launch.
    // Request 103 with isFrom "home" marks a launch from a page rather than from Settings.
    val started = shadowOf(this).nextStartedActivityForResult
    assertEquals(WebViewActivity::class.java.name, started.intent.component!!.className)
    assertEquals(url, started.intent.getStringExtra("term_url"))
    assertEquals("home", started.intent.getStringExtra("isFrom"))
    assertEquals(103, started.requestCode)
}

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @After
    fun tearDown() = TestApp.reset()

    /**
     * Pairs the page's WebView with the client set on it, read through the shadow.
     */
    private fun webClient(fragment: Fragment): Pair<WebView, WebViewClient> {
        val web = fragment.requireView().findViewById<WebView>(R.id.mWebView)!!
        return web to shadowOf(web).webViewClient
    }

    /** Drives a page's web view client: http links go to the browser, others to the system. */
    private fun assertWebClient(activity: MainActivity, fragment: Fragment, loading: () -> Boolean?) {
        val (web, client) = webClient(fragment)
        // These pages override https links and open them in the in-app browser, unlike
        // WebViewActivity, which keeps them.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/a"))
        activity.assertOpenedInBrowser("https://example.com/a")
        for (url in listOf("https://play.google.com/store/apps/details?id=x", "mailto:a@b.c")) {
            assertTrue(client.shouldOverrideUrlLoading(web, url))
            // For the other schemes, the started ACTION_VIEW intent is read from the application's
            // shadow, not the activity's.
            val system = shadowOf(activity.application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, system.action)
            assertEquals(Uri.parse(url), system.data)
        }
        // Page start sets loading to true and shows the BaseFragment progress dialog; page finish
        // clears both.
        client.onPageStarted(web, "https://example.com/a", null)
        TestApp.idle()
        assertEquals(true, loading())
        val progress = (fragment as com.mv.base.BaseFragment<*>).progressDialog!!
        assertTrue(progress.isShowing)
        client.onPageFinished(web, "https://example.com/a")
        TestApp.idle()
        assertEquals(false, loading())
        assertTrue(!progress.isShowing)
        shadowOf(activity.application).checkActivities(true) // no app takes this scheme: the link is dropped
        assertTrue(client.shouldOverrideUrlLoading(web, "unknown:x"))
        // checkActivities is turned back off for the rest of the test.
        shadowOf(activity.application).checkActivities(false)
    }

    @Test
    fun tabsOpenTheirFragmentsAndSettingsHidesTheBar() {
        val activity = start()
        // Clicking the Home tab while already on Home keeps the same fragment instance.
        val home = activity.current()
        activity.click(R.id.homeFragment)
        assertSame(home, activity.current())

        val tabs = listOf(
            R.id.bookmarkFragment to BookmarkFragment::class.java,
            R.id.importBookmarkFragment to ImportBookmarkFragment::class.java,
            R.id.homeFragment to HomeFragment::class.java
        )
        // For each tab, the settings icon opens SettingFragment, hides navMenu and sets the app
        // state to false. Back returns to that same tab and restores both.
        for ((tab, type) in tabs) {
            activity.click(tab)
            assertEquals(type, activity.current().javaClass)
            assertTrue(activity.shown(R.id.navMenu))

            activity.click(R.id.ivToolbarRight)
            assertEquals(SettingFragment::class.java, activity.current().javaClass)
            assertTrue(!activity.shown(R.id.navMenu))
            assertTrue(!activity.mainViewModel.getAppState().get())

            activity.onBackPressed()
            TestApp.idle()
            assertEquals(type, activity.current().javaClass)
            assertTrue(activity.shown(R.id.navMenu))
            assertTrue(activity.mainViewModel.getAppState().get())
        }

        // Contact us, reached from Settings, also keeps the bottom bar hidden.
        activity.click(R.id.ivToolbarRight)
        activity.click(R.id.tvContactUs)
        assertEquals(CommentFragment::class.java, activity.current().javaClass)
        assertTrue(!activity.shown(R.id.navMenu))
    }

    @Test
    fun homeLoadsThePageOnlineAndHandsLinksOn() {
        val activity = start()
        val home = activity.current() as HomeFragment
        val (web, _) = webClient(home)
        // Online, Home loads its fixed page URL and hides the offline views.
        assertEquals("https://bookmark-home.example/bookmark.html", shadowOf(web).lastLoadedUrl)
        assertTrue(activity.shown(R.id.mWebView))
        assertTrue(!activity.shown(R.id.tvInternet) && !activity.shown(R.id.tvRetry))
        assertWebClient(activity, home) { home.mainViewModel.getLoading().value }
    }

    @Test
    fun homeOfflineShowsRetryWhichChecksAgain() {
        TestApp.setOnline(false)
        val activity = start()
        val home = activity.current() as HomeFragment
        val web = home.requireView().findViewById<WebView>(R.id.mWebView)!!
        // Offline, Home hides the web view, shows the offline text and the retry button, sets the
        // no-internet message and shows or queues a snackbar.
        assertTrue(!activity.shown(R.id.mWebView))
        assertTrue(activity.shown(R.id.tvInternet) && activity.shown(R.id.tvRetry))
        assertEquals(R.string.msg_no_internet, home.mainViewModel.getMessageRes().value)
        assertTrue(home.snackbar!!.isShownOrQueued)

        // A retry while still offline loads nothing, and the retry button stays visible.
        activity.click(R.id.tvRetry)
        assertTrue(activity.shown(R.id.tvRetry))
        assertNull(shadowOf(web).lastLoadedUrl)

        TestApp.setOnline(true)
        activity.click(R.id.tvRetry)
        assertEquals("https://bookmark-home.example/bookmark.html", shadowOf(web).lastLoadedUrl)
        assertTrue(activity.shown(R.id.mWebView) && !activity.shown(R.id.tvInternet))
        assertTrue(!activity.shown(R.id.tvRetry))
    }

    @Test
    fun importPicksAnHtmlFileAndShowsItOnLaterVisits() {
        val activity = start()
        activity.click(R.id.importBookmarkFragment)
        assertTrue(activity.shown(R.id.tvDataNotAvi) && !activity.shown(R.id.mWebView))

        // Both the toolbar icon and the empty text open an ACTION_OPEN_DOCUMENT pick for openable
        // text/html; only the second pick is answered, with a content Uri.
        for (opener in listOf(R.id.ivToolbarInnerRight, R.id.tvDataNotAvi)) {
            activity.click(opener)
            val pick = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
            assertEquals("text/html", pick.type)
            assertTrue(pick.hasCategory(Intent.CATEGORY_OPENABLE))
            if (opener == R.id.tvDataNotAvi) {
                val file = Uri.parse("content://docs/bookmarks.html")
                shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(file))
                TestApp.idle()
            }
        }
        // The picked Uri is stored as a string under "imortBookmark", and exactly one persisted
        // read grant is held for it.
        assertEquals("content://docs/bookmarks.html", prefs().getString("imortBookmark"))
        val grant = activity.contentResolver.persistedUriPermissions.single()
        assertEquals(Uri.parse("content://docs/bookmarks.html"), grant.uri)
        assertTrue(grant.isReadPermission)
        assertTrue(!activity.shown(R.id.tvDataNotAvi) && activity.shown(R.id.mWebView))
        val page = activity.current() as ImportBookmarkFragment
        assertEquals("content://docs/bookmarks.html", shadowOf(webClient(page).first).lastLoadedUrl)
        assertWebClient(activity, page) { page.mainViewModel.getLoading().value }

        // Leaving and returning creates a new fragment, which loads the stored Uri again.
        activity.click(R.id.homeFragment)
        activity.click(R.id.importBookmarkFragment)
        val again = activity.current()
        assertTrue(again !== page)
        assertEquals("content://docs/bookmarks.html", shadowOf(webClient(again).first).lastLoadedUrl)
    }

    @Test
    fun cancelledImportPickChangesNothing() {
        val activity = start()
        activity.click(R.id.importBookmarkFragment)
        activity.click(R.id.tvDataNotAvi)
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // A cancelled pick stores nothing and keeps the empty state.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null)
        TestApp.idle()
        assertNull(prefs().getString("imortBookmark"))
        assertTrue(activity.shown(R.id.tvDataNotAvi) && !activity.shown(R.id.mWebView))
    }
}
