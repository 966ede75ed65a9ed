/*
 * Robolectric tests for the contact screen reached from Settings. Each test fills the four fields,
 * presses Send, and checks the snackbar texts, the progress dialog, navigation, and what lands in
 * the "comments" collection of TestApp's firestore, keyed by email. openContact uses
 * SettingsUi.openSettings and taps tvContactUs, submit sets each field's text and taps tvComment
 * before idling, and stored reads a document back through get().result. The tests also follow the
 * mail and social links and the toolbar's back icon.
 */
package com.mv.bookmark

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.navigation.findNavController
import com.mv.bookmark.SettingsUi.openSettings
import com.mv.bookmark.SettingsUi.snackbars
import com.mv.bookmark.SettingsUi.v
import com.mv.bookmark.activity.MainActivity
import com.mv.bookmark.fragment.CommentFragment
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ContactTest {
    @After
    fun tearDown() = TestApp.reset()

    private fun openContact(): Pair<MainActivity, CommentFragment> {
        val (activity, settings) = openSettings()
        settings.requireView().v<TextView>(R.id.tvContactUs).performClick()
        TestApp.idle()
        // The cast fails unless the tap has navigated to CommentFragment.
        return activity to activity.current() as CommentFragment
    }

    /** Types the four fields and taps Send. */
    private fun CommentFragment.submit(name: String, email: String, address: String, comment: String) {
        // Each id is paired with its text, so the address may be passed empty, as the refusal
        // checks do.
        listOf(R.id.etName to name, R.id.etEmail to email, R.id.etAddress to address, R.id.et_comment_box to comment)
            .forEach { (id, text) -> requireView().v<TextView>(id).text = text }
        requireView().v<TextView>(R.id.tvComment).performClick()
        TestApp.idle()
    }

    private fun stored(email: String) =
        TestApp.firestore().collection("comments").document(email).get().result!!.data

    @Test
    fun commentIsStoredThenThanksAndBack() {
        val (activity, contact) = openContact()
        assertEquals("Contact us", activity.v<TextView>(R.id.tvToolbarTitle).text.toString())
        // Every value has surrounding spaces; the stored map holds them trimmed, and the trimmed
        // email is also the document key.
        contact.submit(" Ann ", " ann@example.com ", " 1 Main St ", " Nice app ")

        assertEquals(mapOf("name" to "Ann", "email" to "ann@example.com", "address" to "1 Main St",
            "comment" to "Nice app"), stored("ann@example.com"))
        assertTrue("Thank you for your comments" in snackbars(activity))
        // After success, the progress dialog is closed, navigation pops back to settingFragment,
        // and the title returns to "Settings".
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.settingFragment, activity.findNavController(R.id.fragment).currentDestination!!.id)
        assertEquals("Settings", activity.v<TextView>(R.id.tvToolbarTitle).text.toString())
    }

    @Test
    fun refusedInputOfflineAndFailedWriteShowTheirMessage() {
        val (activity, contact) = openContact()
        // Calls TestApp.snackbarRunsOut before each submit. It then expects the message, nothing
        // stored under the trimmed email, and the contact screen still current.
        fun shows(message: String, name: String, email: String, comment: String) {
            TestApp.snackbarRunsOut()
            contact.submit(name, email, "", comment)
            assertTrue(message, message in snackbars(activity))
            assertNull(stored(email.trim()))
            assertEquals(R.id.commentFragment, activity.findNavController(R.id.fragment).currentDestination!!.id)
        }
        // The checks cover, in order, a blank name, a blank email, an email whose domain has no
        // dot, and a blank comment.
        shows("Please enter your name", "  ", "bob@example.com", "Hi")
        shows("Please enter your email", "Ann", " ", "Hi")
        shows("Please enter a valid email", "Ann", "bob@example", "Hi")
        shows("Please enter your comment", "Ann", "bob@example.com", " ")
        // With a failure set on the firestore, the write is refused; its message is shown in a
        // snackbar and the progress dialog is closed.
        TestApp.firestore().failure = IllegalStateException("Write refused")
        TestApp.snackbarRunsOut()
        contact.submit("Ann", "bob@example.com", "", "Hi")
        assertTrue("Write refused" in snackbars(activity))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Counting the dialogs shown so far lets the retry below prove that it opens exactly one
        // more progress dialog.
        val shown = ShadowDialog.getShownDialogs().size
        TestApp.snackbarRunsOut()
        contact.submit("Ann", "bob@example.com", "", "Hi") // a retry shows the progress dialog again
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        // Once the failure is cleared, nothing was stored for either failed write.
        TestApp.firestore().failure = null
        assertNull(stored("bob@example.com"))
        // Offline, the submit is refused with the no-internet message and nothing is written.
        TestApp.setOnline(false)
        shows("No internet connection", "Ann", "bob@example.com", "Hi")
    }

    @Test
    fun mailAndFacebookLinksAndBackIcon() {
        val (activity, contact) = openContact()
        // Taps the view, idles, and returns the next activity the activity started.
        fun click(id: Int): Intent {
            contact.requireView().v<TextView>(id).performClick(); TestApp.idle()
            return shadowOf(activity).nextStartedActivity
        }
        // The mail tap starts a wrapper intent whose EXTRA_INTENT is a SENDTO to a bare mailto:
        // Uri, with the recipient in EXTRA_EMAIL.
        val mail = click(R.id.tvMail).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:"), mail.data)
        assertArrayEquals(arrayOf("contact@app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("https://www.facebook.com/examplepage", click(R.id.tvFace).dataString)

        // With checkActivities on, an intent that nothing resolves cannot start. Registering only
        // the web mail URL makes the mail tap fall back to that page.
        shadowOf(activity.application).checkActivities(true) // no mail app: the web mail page
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://mail.google.com/")), android.content.pm.ResolveInfo())
        assertEquals("https://mail.google.com/", click(R.id.tvMail).dataString)

        // The toolbar's left icon returns to Settings.
        activity.v<android.view.View>(R.id.ivToolbarLeft).performClick(); TestApp.idle()
        assertEquals("Settings", activity.v<TextView>(R.id.tvToolbarTitle).text.toString())
        assertEquals(R.id.settingFragment, activity.findNavController(R.id.fragment).currentDestination!!.id)
    }
}
