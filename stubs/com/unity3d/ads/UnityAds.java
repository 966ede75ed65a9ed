// Stand-in for the Unity Ads ad SDK, used so the app runs without the real service.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class UnityAds {
    /** Test switch: when true, initialize and banner loads fail. */
    public static boolean failLoads = false;
    /** Placements the game is configured with; empty until a test fills it. */
    public static final Set<String> placements = new LinkedHashSet<>();
    /** Test record: placement ids passed to a successful show, in order. */
    public static final List<String> shown = new ArrayList<>();

    private static final Set<String> ready = new LinkedHashSet<>();
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static boolean initialized = false;

    private UnityAds() {
    }

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT }

    public enum UnityAdsError { INTERNAL_ERROR, SHOW_ERROR }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    /** Clears all static state, including the switch and the configured placements. */
    public static void reset() {
        failLoads = false;
        placements.clear();
        shown.clear();
        ready.clear();
        listeners.clear();
        initialized = false;
    }

    /** Reports on the main looper; after a successful init every configured placement becomes ready. */
    public static void initialize(Activity activity, String gameId, boolean testMode,
                                  final IUnityAdsInitializationListener listener) {
        final boolean fail = failLoads;
        initialized = !fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    if (listener != null) {
                        listener.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR,
                                "Initialization failed (stand-in)");
                    }
                    return;
                }
                if (listener != null) {
                    listener.onInitializationComplete();
                }
                for (String id : new ArrayList<>(placements)) {
                    ready.add(id);
                    for (IUnityAdsListener l : new ArrayList<>(listeners)) {
                        l.onUnityAdsReady(id);
                    }
                }
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) {
            return;
        }
        shown.add(placementId);
        for (IUnityAdsListener l : new ArrayList<>(listeners)) {
            l.onUnityAdsStart(placementId);
            l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
