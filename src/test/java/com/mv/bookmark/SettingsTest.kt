/*
 * Robolectric tests of the settings screen and of the fingerprint lock at start, each run through
 * the app's real launcher activity. SettingsUi opens the settings screen with the fingerprint flag
 * preset and sets what the shadow BiometricManager reports. It also calls the screen's own prompt
 * callback through reflection, so a test can play a prompt's success or error without a system
 * dialog. Each test sets the biometric status before it launches, and writes the flag before the
 * click or launch that reads it.
 */
package com.mv.bookmark

import android.content.Intent
import android.content.pm.PackageInfo
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.google.android.gms.ads.AdView
import com.mv.bookmark.SettingsUi.auth
import com.mv.bookmark.SettingsUi.openSettings
import com.mv.bookmark.SettingsUi.prefs
import com.mv.bookmark.SettingsUi.prompted
import com.mv.bookmark.SettingsUi.snackbars
import com.mv.bookmark.SettingsUi.v
import com.mv.bookmark.activity.MainActivity
import com.mv.bookmark.activity.WebViewActivity
import com.mv.bookmark.dialog.FingerprintAvailableDialog
import com.mv.bookmark.fragment.SettingFragment
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** What the settings, lock and contact tests share. */
object SettingsUi {
    /** Starts the app and taps the settings icon of the Home tab's toolbar. */
    fun openSettings(fingerprintSaved: Boolean = false): Pair<MainActivity, SettingFragment> {
        // The cast requires the manifest's launcher to be MainActivity.
        val activity = TestApp.launch().get() as MainActivity
        // The flag is written before the click that opens the screen; true makes the fingerprint
        // switch start checked, as the switch test asserts.
        prefs().edit().putBoolean("isHasFingerprint", fingerprintSaved).commit()
        activity.v<View>(R.id.ivToolbarRight).performClick()
        TestApp.idle()
        // Idling first lets the navigation finish, so current() is the destination the click led
        // to; the cast throws if that is not the settings fragment.
        return activity to activity.current() as SettingFragment
    }

    /** 0 available, 11 none enrolled, 12 no hardware. */
    fun biometrics(status: Int) = Shadow.extract<ShadowBiometricManager>(
        TestApp.context.getSystemService(BiometricManager::class.java)
    ).run { setCanAuthenticate(status != 12); setAuthenticatorType(if (status == 11) 11 else 0) }

    /** Calls the screen's own prompt callback as the prompt does: success, or the error given. */
    fun auth(owner: Any, error: Int? = null, text: String = "") {
        // getDeclaredField finds only fields the owner's own class declares, so the fragment or
        // activity passed in must declare authCallback itself, not inherit it.
        val callback = owner.javaClass.getDeclaredField("authCallback").apply { isAccessible = true }
            .get(owner) as BiometricPrompt.AuthenticationCallback
        // For success an AuthenticationResult is built through its non-public constructor, with no
        // crypto object and 2 as the second argument.
        if (error != null) callback.onAuthenticationError(error, text)
        else callback.onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.java)
            .apply { isAccessible = true }.newInstance(null, 2))
        // Idling runs what the callback posted, such as a snackbar or a preference write, before
        // the caller asserts.
        TestApp.idle()
    }

    /**
     * The settings screen hosts its prompt in its child manager, the lock at start in the
     * activity's manager, so callers pass the one to check.
     */
    fun prompted(fragments: androidx.fragment.app.FragmentManager) =
        fragments.findFragmentByTag("androidx.biometric.BiometricFragment") != null

    /**
     * A test can look for a message without knowing which layout shows the snackbar.
     */
    fun snackbars(activity: FragmentActivity): List<String> {
        // Each view adds its own text if its id is the material snackbar_text, then ViewGroups add
        // their children's texts, parent before children.
        fun texts(v: View): List<String> = (if (v.id == com.google.android.material.R.id.snackbar_text)
            listOf((v as TextView).text.toString()) else listOf()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf())
        return texts(activity.window.decorView)
    }

    /**
     * The !! makes a missing id fail at the lookup with a NullPointerException rather than later.
     */
    fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    fun <T : View> FragmentActivity.v(id: Int): T = findViewById<T>(id)!!
    /**
     * Mode 0 is private mode; the tests preset and read the isHasFingerprint flag in this file.
     */
    fun prefs() = TestApp.context.getSharedPreferences("bookmark_prefs", 0)!!
}

/**
 * tearDown resets what outlives a test in the JVM, so each test's launch starts fresh.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun tearDown() = TestApp.reset()

    @Test
    fun settingsLinksOpenTheirTargets() {
        val (activity, settings) = openSettings()
        assertEquals("Settings", activity.v<TextView>(R.id.tvToolbarTitle).text.toString())
        // Settings shows only the left toolbar icon; the right icon that opened it is hidden here.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(R.id.ivToolbarLeft, R.id.ivToolbarRight,
            R.id.ivToolbarInnerRight).map { activity.v<View>(it).visibility })
        // nextStartedActivity removes the intent it returns, so each click is checked against its
        // own intent; it is null if the click started nothing.
        fun click(id: Int): Intent? {
            settings.requireView().v<View>(id).performClick(); TestApp.idle()
            return shadowOf(activity).nextStartedActivity
        }
        val store = "https://play.google.com/store/apps/details?id=com.mv.bookmark"
        val terms = click(R.id.tvTerms)!!
        assertEquals(WebViewActivity::class.java.name, terms.component!!.className)
        assertEquals("https://developer.example/bookmarkterm.html", terms.getStringExtra("term_url"))
        assertEquals("https://developer.example/bookmarkprivacy.html", click(R.id.tvPrivacyPolicy)!!.getStringExtra("term_url"))
        // The share row starts a wrapper intent whose EXTRA_INTENT holds the ACTION_SEND with the
        // store link as text.
        val share = click(R.id.tvShareApp)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT))
        // Rating opens the same store link the share sends, by ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW to store, click(R.id.tvRateApp)!!.let { it.action to it.dataString })
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", click(R.id.tvMoreApp)!!.dataString)

        // Contact us starts no activity but navigates inside the nav host, so the returned intent
        // is ignored.
        click(R.id.tvContactUs)
        val nav = activity.findNavController(R.id.fragment)
        assertEquals(R.id.commentFragment, nav.currentDestination!!.id)
        assertEquals("Contact us", activity.current().requireArguments().getString("qus_title"))
        // Back leaves the contact screen; the toolbar's left icon then has to lead to the Home
        // destination.
        activity.onBackPressed(); TestApp.idle()
        activity.v<View>(R.id.ivToolbarLeft).performClick(); TestApp.idle()
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
    }

    @Test
    fun fingerprintSwitchTurnsOnOnlyAfterThePromptSucceeds() {
        // Status 0 lets the shadow report biometrics as usable, so switching on opens the prompt.
        SettingsUi.biometrics(0)
        val (activity, settings) = openSettings(fingerprintSaved = true)
        val switch = settings.requireView().v<Switch>(R.id.swFingerPrintAuthentication)
        // The switch is held pressed around performClick so the change counts as a user tap.
        fun tap() { switch.isPressed = true; switch.performClick(); switch.isPressed = false; TestApp.idle() }
        fun saved() = prefs().getBoolean("isHasFingerprint", false)
        assertTrue(switch.isChecked)
        tap() // off: no prompt
        assertFalse(switch.isChecked || saved() || prompted(settings.childFragmentManager))

        tap()
        assertTrue(prompted(settings.childFragmentManager))
        // While the prompt is open the flag is still false; only the success callback saves it.
        assertFalse(saved())
        auth(settings)
        assertTrue(switch.isChecked && saved())

        switch.isChecked = false // not a tap: no prompt
        tap()
        // A cancel shows the screen's own message rather than the error text, while the lockout
        // below shows the text it is given.
        auth(settings, BiometricPrompt.ERROR_USER_CANCELED, "Cancelled by user")
        assertFalse(switch.isChecked || saved())
        assertTrue("Fingerprint authentication was cancelled" in snackbars(activity))
        // The cancel snackbar, still showing, would hold the lockout one back, so its time runs
        // out first.
        TestApp.snackbarRunsOut()
        tap()
        auth(settings, BiometricPrompt.ERROR_LOCKOUT, "Too many attempts")
        assertFalse(switch.isChecked || saved())
        assertTrue("Too many attempts" in snackbars(activity))
    }

    @Test
    fun fingerprintRowFollowsEnrollment() {
        SettingsUi.biometrics(11)
        val (activity, settings) = openSettings()
        val switch = settings.requireView().v<Switch>(R.id.swFingerPrintAuthentication)
        // With nothing enrolled, tapping must not prompt; a dialog shows instead and the switch
        // stays off.
        switch.isPressed = true; switch.performClick(); TestApp.idle()
        // The default true means this passes only if false is actually stored, as openSettings
        // wrote it.
        assertFalse(switch.isChecked || prefs().getBoolean("isHasFingerprint", true))
        assertFalse(prompted(settings.childFragmentManager))
        // single() fails unless exactly one such dialog was added to the activity's manager.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<FingerprintAvailableDialog>().single()
        dialog.requireView().v<View>(R.id.ivCloseDialog).performClick(); TestApp.idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is FingerprintAvailableDialog })
        assertEquals(View.VISIBLE, switch.visibility)

        SettingsUi.biometrics(12)
        // A second activity is launched; only its settings screen is checked.
        val row = openSettings().second.requireView()
        assertEquals(View.GONE, row.v<View>(R.id.swFingerPrintAuthentication).visibility)
        assertEquals(View.GONE, row.v<View>(R.id.tvFingerPrintAuthentication).visibility)
    }

    /**
     * Saving the flag first makes the activity start locked; the view returned is the first child
     * of the content frame, whose visibility the lock toggles.
     */
    private fun launchLocked(extras: Intent = Intent()): Pair<MainActivity, View> {
        prefs().edit().putBoolean("isHasFingerprint", true).commit()
        val activity = TestApp.launch(extras).get() as MainActivity
        return activity to activity.v<ViewGroup>(android.R.id.content).getChildAt(0)
    }

    @Test
    fun lockAtStartHidesContentUntilThePromptSucceeds() {
        SettingsUi.biometrics(0)
        // Installs a package that the partner branch could find, so the assertions show the lock
        // keeps that branch from running.
        shadowOf(TestApp.context.packageManager).installPackage(PackageInfo().apply { packageName = "com.pago.pago" })
        val (activity, content) = launchLocked(Intent().putExtra("mer_impression", "2"))
        val adFrame = activity.v<ViewGroup>(R.id.adView)
        assertEquals(View.GONE, content.visibility)
        assertTrue(prompted(activity.supportFragmentManager))
        // No ad view is added while locked.
        assertEquals(0, adFrame.childCount)

        auth(activity)
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(0, activity.impression) // partner extras are read only when the lock is off
        assertTrue(adFrame.getChildAt(0) is AdView)
    }

    @Test
    fun lockAtStartErrorsAndUnavailableBiometrics() {
        SettingsUi.biometrics(0)
        val (activity, content) = launchLocked()
        // A lockout keeps the activity open, its content hidden, and shows the error text.
        auth(activity, BiometricPrompt.ERROR_LOCKOUT, "Too many attempts")
        assertTrue("Too many attempts" in snackbars(activity))
        assertFalse(activity.isFinishing)
        assertEquals(View.GONE, content.visibility)
        auth(activity, BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancel")
        // The negative button finishes the activity.
        assertTrue(activity.isFinishing)

        SettingsUi.biometrics(11)
        // With nothing enrolled, the lock opens no prompt, shows the enrollment dialog and keeps
        // content hidden.
        val (other, hidden) = launchLocked()
        assertFalse(prompted(other.supportFragmentManager))
        assertTrue(other.supportFragmentManager.fragments.any { it is FingerprintAvailableDialog })
        assertEquals(View.GONE, hidden.visibility)
    }
}
