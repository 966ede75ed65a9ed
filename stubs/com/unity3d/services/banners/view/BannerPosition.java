// Stand-in for the Unity Ads ad SDK, used so the app runs without the real service.
package com.unity3d.services.banners.view;

public enum BannerPosition {
    TOP_CENTER,
    BOTTOM_CENTER
}
