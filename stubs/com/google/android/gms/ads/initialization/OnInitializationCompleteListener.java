// Stand-in for the AdMob ad SDK, used so the app runs without the real service.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
