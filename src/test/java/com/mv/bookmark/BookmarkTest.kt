/*
 * Robolectric tests for the bookmark tab of MainActivity. Bookmarks are seeded through prefs() as
 * a Gson JSON array under "addBookmarkMark", and the tab is opened by clicking its menu item. Each
 * test then checks the RecyclerView rows, the empty text, the AddBookmarkDialog and what is
 * written back to storage. The helpers chain together: openTab starts and clicks, labels forces a
 * layout pass before reading each row's tvPartType text, and fill types into the open dialog,
 * presses yes and idles. saved() parses the stored JSON back into label and address pairs, so a
 * test can compare the screen against storage, and tearDown calls TestApp.reset after every test.
 */
package com.mv.bookmark

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mv.bookmark.activity.MainActivity
import com.mv.bookmark.dialog.AddBookmarkDialog
import com.mv.bookmark.fragment.BookmarkFragment
import com.mv.data.models.AddBookmark
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BookmarkTest {
    @After
    fun tearDown() = TestApp.reset()

    private fun save(vararg pairs: Pair<String, String>) =
        prefs().putString("addBookmarkMark", Gson().toJson(pairs.map { AddBookmark(it.first, it.second) }))

    /**
     * Reads storage without going through AddBookmark, taking each object's "lable" and "website"
     * fields in stored order, so assertions see exactly what was written.
     */
    private fun saved() = JsonParser.parseString(prefs().getString("addBookmarkMark")).asJsonArray
        .map { it.asJsonObject.let { o -> o["lable"].asString to o["website"].asString } }

    private fun openTab(): MainActivity {
        val activity = start()
        activity.click(R.id.bookmarkFragment)
        return activity
    }

    /**
     * The cast works only while the bookmark tab is the current destination, so call it after
     * openTab or a click on bookmarkFragment.
     */
    private fun MainActivity.list(): RecyclerView = (current() as BookmarkFragment).binding.recyclerList

    private fun MainActivity.labels(): List<String> {
        val list = list()
        // Measuring and laying out by hand makes the list bind its rows now, so they can be read
        // back as children of the RecyclerView.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvPartType)!!.text.toString() }
    }

    /**
     * labels() runs here only for its layout side effect, so that getChildAt(i) finds a bound row.
     */
    private fun MainActivity.row(i: Int): View = list().also { labels() }.getChildAt(i)

    /**
     * Returns null when no AddBookmarkDialog is attached to the current fragment's parent manager,
     * which is how the tests check that the dialog was dismissed.
     */
    private fun MainActivity.dialog(): AddBookmarkDialog? =
        current().parentFragmentManager.fragments.filterIsInstance<AddBookmarkDialog>().firstOrNull()

    /**
     * The !! makes fill fail at once if no dialog is open. It returns the same dialog object, so a
     * caller can still check whether it is showing after a refused entry.
     */
    private fun MainActivity.fill(label: String, address: String): AddBookmarkDialog {
        val dialog = dialog()!!
        dialog.binding.labelInput.setText(label)
        dialog.binding.bookmarkInput.setText(address)
        dialog.binding.yesButton.performClick()
        TestApp.idle()
        return dialog
    }

    @Test
    fun savedBookmarksAreListedByLabel() {
        // Two stored entries must appear in stored order, with the list visible and the empty text
        // hidden.
        save("One" to "https://one.example", "Two" to "http://two.example")
        val activity = openTab()
        assertEquals(listOf("One", "Two"), activity.labels())
        assertTrue(activity.list().visibility == View.VISIBLE)
        assertTrue(!activity.shown(R.id.tvDataNotAvi))
    }

    @Test
    fun noBookmarksShowsTheEmptyText() {
        val activity = openTab()
        assertTrue(activity.shown(R.id.tvDataNotAvi))
        assertTrue(activity.list().visibility == View.GONE)
    }

    @Test
    fun addFromEmptyTextListsAndSavesTheBookmark() {
        val activity = openTab()
        activity.click(R.id.tvDataNotAvi)
        // Opening from the empty text is an add, so the delete icon stays hidden, unlike the
        // long-press edit further down.
        assertTrue(activity.dialog()!!.dialog!!.isShowing)
        assertTrue(activity.dialog()!!.binding.deleteIcon.visibility == View.GONE)
        // The label is typed with surrounding spaces, but the list and storage both expect
        // "Example", so the label must be trimmed before saving.
        activity.fill(" Example ", "https://example.com")
        assertNull(activity.dialog())
        assertEquals(listOf("Example"), activity.labels())
        assertTrue(!activity.shown(R.id.tvDataNotAvi))
        assertEquals(listOf("Example" to "https://example.com"), saved())

        // A fresh launch reads the same storage, so the first bookmark must still be listed; the
        // toolbar's inner-right icon then appends a second one after it.
        val again = start()
        again.click(R.id.bookmarkFragment)
        assertEquals(listOf("Example"), again.labels())
        again.click(R.id.ivToolbarInnerRight)
        again.fill("Two", "http://two.example")
        assertEquals(listOf("Example", "Two"), again.labels())
    }

    @Test
    fun dialogRefusesBadEntriesAndStaysOpen() {
        val activity = openTab()
        activity.click(R.id.ivToolbarInnerRight)
        // Each triple holds a label, an address and the expected toast. The five entries cover a
        // blank label, a blank address, a non-http scheme, no scheme, and a host containing a
        // space.
        val refusals = listOf(
            Triple(" ", "https://example.com", R.string.blank_bookmark_label),
            Triple("A", "  ", R.string.blank_bookmark_web),
            Triple("A", "ftp://example.com", R.string.valid_bookmark_web),
            Triple("A", "example.com", R.string.valid_bookmark_web),
            Triple("A", "https://bad host", R.string.valid_bookmark_web)
        )
        for ((label, address, message) in refusals) {
            val dialog = activity.fill(label, address)
            assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast())
            assertTrue(dialog.dialog!!.isShowing)
        }
        // While every entry is refused, nothing is ever written to the key.
        assertNull(prefs().getString("addBookmarkMark"))

        // No closes the dialog without saving, and the empty text is still shown.
        activity.dialog()!!.binding.noButton.performClick()
        TestApp.idle()
        assertNull(activity.dialog())
        assertTrue(activity.shown(R.id.tvDataNotAvi))
    }

    @Test
    fun longPressEditsOrDeletesThatRow() {
        save("One" to "https://one.example", "Two" to "https://two.example")
        // The controller is kept so that the activity can be recreated later in this test.
        val controller = TestApp.launch()
        val activity = controller.get() as MainActivity
        activity.click(R.id.bookmarkFragment)
        // Long-pressing the second row opens the dialog filled with that row's values and shows
        // the delete icon.
        activity.row(1).performLongClick()
        TestApp.idle()
        val binding = activity.dialog()!!.binding
        assertEquals("Two", binding.labelInput.text.toString())
        assertEquals("https://two.example", binding.bookmarkInput.text.toString())
        assertTrue(binding.deleteIcon.visibility == View.VISIBLE)
        // Saving the edit replaces row 1 in place and keeps the order and the other row unchanged.
        activity.fill("Second", "https://second.example")
        assertEquals(listOf("One", "Second"), activity.labels())
        assertEquals(listOf("One" to "https://one.example", "Second" to "https://second.example"), saved())

        activity.row(0).performLongClick()
        TestApp.idle()
        // Delete removes the long-pressed row, here "One", closes the dialog and rewrites storage
        // with the remaining entry.
        activity.dialog()!!.binding.deleteIcon.performClick()
        TestApp.idle()
        assertNull(activity.dialog())
        assertEquals(listOf("Second"), activity.labels())
        assertEquals(listOf("Second" to "https://second.example"), saved())

        activity.row(0).performLongClick()
        TestApp.idle()
        controller.recreate() // the screen turns while the dialog is open: its listener is gone
        TestApp.idle()
        (controller.get() as MainActivity).dialog()!!.binding.deleteIcon.performClick()
        assertEquals(listOf("Second" to "https://second.example"), saved())
    }

    @Test
    fun tappingARowOpensItInTheBrowser() {
        save("One" to "https://one.example", "Two" to "https://two.example")
        val activity = openTab()
        // A plain tap, unlike a long press, opens the row's address in the in-app browser.
        activity.row(1).performClick()
        TestApp.idle()
        activity.assertOpenedInBrowser("https://two.example")
    }
}
