/*
 * Robolectric tests that launch MainActivity with intent extras. They check which ads it loads and
 * shows, how it moves the showAds counter kept in DataManager, and when it shows the update
 * dialog. The mer_ extras take effect only once the partner package is installed through the
 * package manager shadow. TestApp.idle advances time by the given milliseconds, so delayed shows
 * can be checked at exact moments. TestApp.reset runs after each test.
 */
package com.mv.bookmark

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import app.data.DataManager
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.mv.bookmark.activity.MainActivity
import com.mv.bookmark.dialog.UpdateDialog
import com.unity3d.ads.UnityAds
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ads over the AdMob and Unity stand-ins, and the update check. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @After
    fun tearDown() = TestApp.reset()

    private val prefs get() = DataManager.getInstance(TestApp.context)
    /**
     * Reads with default 1, so a fresh store counts as 1. Writes go through commit, so they finish
     * before the activity reads the value.
     */
    private var showAds: Int
        get() = prefs.getInt("showAds", 1)
        set(value) { prefs.editor.putInt("showAds", value).commit() }

    private fun installPartner() = shadowOf(TestApp.context.packageManager)
        .installPackage(PackageInfo().apply { packageName = "com.pago.pago" })

    private fun launch(vararg extras: Pair<String, String>): MainActivity {
        val intent = Intent()
        extras.forEach { intent.putExtra(it.first, it.second) }
        return TestApp.launch(intent).get() as MainActivity
    }

    private val MainActivity.frame get() = findViewById<FrameLayout>(R.id.adView)!!

    @Test
    fun partnerLaunchShowsTheBannerAndTheFullScreenAdAfterMerTime() {
        installPartner()
        // With the counter at 2, the launch moves it to 3 and loads a rewarded ad that waits for
        // mer_time.
        showAds = 2
        val activity = launch("mer_impression" to "0", "mer_time" to "5")
        assertTrue(activity.frame.getChildAt(0) is AdView)
        assertEquals(View.VISIBLE, activity.frame.visibility)
        val rewarded = activity.rewardedAd!!
        assertTrue(rewarded.isLoaded)
        assertEquals(0, rewarded.shownCount)
        assertEquals(3, showAds)

        // A mer_time of "5" is taken as 5 seconds: after 5000 ms the rewarded ad has been shown
        // once.
        TestApp.idle(5000)
        assertEquals(1, rewarded.shownCount)
    }

    @Test
    fun showAdsCounterPicksTheFullScreenAd() {
        // Traces the counter. At 3, the launch shows an interstitial and wraps the counter to 1.
        // At 1, it shows no full-screen ad and moves to 2.
        showAds = 3
        val interstitial = launch()
        assertEquals(1, interstitial.interstitialAd!!.shownCount)
        assertNull(interstitial.rewardedAd)
        assertEquals(1, showAds)

        val none = launch()
        assertNull(none.interstitialAd)
        assertNull(none.rewardedAd)
        assertEquals(2, showAds)
    }

    @Test
    fun partnerExtrasCountOnlyWithThePartnerApp() {
        // Without the partner package, the extra is ignored: impression stays 0, AdMob serves the
        // banner and Unity is never initialized.
        val ignored = launch("mer_impression" to "2")
        assertEquals(0, ignored.impression)
        assertTrue(ignored.frame.getChildAt(0) is AdView)
        assertFalse(UnityAds.isInitialized())
    }

    @Test
    fun impressionOnePicksBySubImpressionAndShowsTheReadyAdAfterMerTime() {
        installPartner()
        showAds = 3
        // the start itself moves the looper's clock on: the 2 s count from before it
        val start = SystemClock.uptimeMillis()
        val first = launch("mer_impression" to "1", "mer_sub_impression" to "1", "mer_time" to "2")
        val interstitial = first.interstitialAd!!
        assertNull(first.rewardedAd)
        // Idles to 1 ms before the 2 s mark counted from start, so the interstitial must not be
        // shown yet. The next 2000 ms crosses the mark.
        TestApp.idle(start + 1999 - SystemClock.uptimeMillis())
        assertEquals(0, interstitial.shownCount)
        TestApp.idle(2000)
        assertEquals(1, interstitial.shownCount)

        // Sub-impression 2 picks the rewarded ad instead of the interstitial, and neither
        // impression-1 launch changes the counter from 3.
        val second = launch("mer_impression" to "1", "mer_sub_impression" to "2", "mer_time" to "2")
        assertNull(second.interstitialAd)
        assertEquals(0, second.rewardedAd!!.shownCount)
        TestApp.idle(2000)
        assertEquals(1, second.rewardedAd!!.shownCount)
        assertEquals(3, showAds)
    }

    @Test
    fun impressionTwoUsesUnityAndShowsOnlyAReadyPlacementAfterMerTime() {
        installPartner()
        // Only placements in this list count as ready. Sub-impression 1 shows Interstitial_Android
        // once mer_time passes.
        UnityAds.placements.add("Interstitial_Android")
        showAds = 3
        val activity = launch("mer_impression" to "2", "mer_sub_impression" to "1", "mer_time" to "2")
        assertNull(activity.interstitialAd)
        assertTrue(UnityAds.isInitialized())
        assertFalse(activity.frame.getChildAt(0) is AdView)
        assertEquals(View.VISIBLE, activity.frame.visibility)
        assertTrue(UnityAds.shown.isEmpty())
        TestApp.idle(2000)
        assertEquals(listOf("Interstitial_Android"), UnityAds.shown)

        // This sub-impression asks for a placement that was never added as ready, so nothing more
        // is shown.
        launch("mer_impression" to "2", "mer_sub_impression" to "2", "mer_time" to "2")
        TestApp.idle(2000)
        assertEquals(listOf("Interstitial_Android"), UnityAds.shown)
    }

    @Test
    fun failedAdMobFallsBackToUnityForImpressionZeroOnly() {
        installPartner()
        // With every AdMob load failing, an impression-1 launch hides the banner frame and does
        // not fall back to Unity.
        MobileAds.failLoads = true
        UnityAds.placements.addAll(listOf("Interstitial_Android", "Rewarded_Android"))
        val one = launch("mer_impression" to "1", "mer_sub_impression" to "1")
        assertEquals(View.GONE, one.frame.visibility)
        assertFalse(UnityAds.isInitialized())

        showAds = 2
        // Impression 0 with the counter at 2: the failed banner is replaced by a single Unity view
        // in the frame.
        val zero = launch()
        assertTrue(UnityAds.isInitialized())
        assertEquals(1, zero.frame.childCount)
        assertFalse(zero.frame.getChildAt(0) is AdView)
        assertEquals(View.VISIBLE, zero.frame.visibility)
        // the counter went on to 3: Unity shows its interstitial, once
        assertEquals(listOf("Interstitial_Android"), UnityAds.shown)
    }

    @Test
    fun newerAppCodeShowsTheUpdateDialogThatOpensTheStore() {
        // The stored appCode 2 is above the installed app's code, so the launch shows the update
        // dialog.
        TestApp.firestore().collection("config").document("app_config").set(mapOf("appCode" to 2))
        val activity = launch()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().single()
        // Not cancelable: back and outside taps do not dismiss it.
        assertFalse(dialog.isCancelable)

        dialog.binding.tvBtnUpdateNow.performClick()
        assertEquals("market://details?id=com.mv.bookmark", shadowOf(activity).nextStartedActivity.dataString)
        // no app for market: links, the web store page instead
        shadowOf(activity.application).checkActivities(true)
        dialog.binding.tvBtnUpdateNow.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.mv.bookmark",
            shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun noUpdateDialogForTheInstalledAppCodeOrAFailedRead() {
        TestApp.firestore().collection("config").document("app_config").set(mapOf("appCode" to 1))
        val same = launch()
        assertTrue(same.supportFragmentManager.fragments.none { it is UpdateDialog })

        // A failing Firestore read must neither show the dialog nor leave loading on.
        TestApp.firestore().failure = IllegalStateException("unavailable")
        val failed = launch()
        assertTrue(failed.supportFragmentManager.fragments.none { it is UpdateDialog })
        assertEquals(false, failed.mainViewModel.getLoading().value)
    }
}
