/*
 * Shows one ad when run, choosing its source from the activity's impression and subImpression
 * codes and skipping any ad that is not yet loaded or ready.
 */
package app.activity.helpers

import com.mv.bookmark.activity.MainActivity
import com.unity3d.ads.UnityAds

class AdShower(@JvmField val activity: MainActivity) :
    Runnable {

    /*
     * Only those Ads will be shown, that are called when they are ready
     * */
    override fun run() {
        // Pairs other than 1/1, 1/2, 2/1 and 2/2 match no branch, so nothing is shown.
        if (activity.impression == 1 && activity.subImpression == 1) {

            activity.interstitialAd?.takeIf { it.isLoaded }?.let { it.show() }

        } else if (activity.impression == 1 && activity.subImpression == 2) {
            activity.rewardedAd?.takeIf { it.isLoaded }?.run {
                show(activity, null)
            }
        } else if (activity.impression == 2 && activity.subImpression == 1) {

            // Impression 2 uses named UnityAds placements; subImpression picks interstitial or
            // rewarded.
            if (UnityAds.isReady("Interstitial_Android")) {
                UnityAds.show(activity, "Interstitial_Android")
            }
        } else if (activity.impression == 2 && activity.subImpression == 2) {

            if (UnityAds.isReady("Rewarded_Android")) {
                UnityAds.show(activity, "Rewarded_Android")
            }

        }
    }

}
