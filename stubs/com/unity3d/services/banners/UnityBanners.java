// Stand-in for the Unity Ads ad SDK, used so the app runs without the real service.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.view.BannerPosition;

public final class UnityBanners {
    private static IUnityBannerListener bannerListener;
    private static BannerPosition bannerPosition;

    private UnityBanners() {
    }

    public static void setBannerListener(IUnityBannerListener listener) {
        bannerListener = listener;
    }

    public static void setBannerPosition(BannerPosition position) {
        bannerPosition = position;
    }

    /** Reports the result later on the main looper, to the banner listener set at that time. */
    public static void loadBanner(final Activity activity, final String placementId) {
        final boolean fail = UnityAds.failLoads;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                IUnityBannerListener listener = bannerListener;
                if (listener == null) {
                    return;
                }
                if (fail) {
                    listener.onUnityBannerError("Banner failed to load (stand-in)");
                } else {
                    listener.onUnityBannerLoaded(placementId, new View(activity));
                }
            }
        });
    }
}
