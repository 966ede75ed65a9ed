// Stand-in for the AdMob ad SDK, used so the app runs without the real service.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
