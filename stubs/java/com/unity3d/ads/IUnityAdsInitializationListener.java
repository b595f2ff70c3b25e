// Stand-in for Unity Ads' initialization listener: not served here.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
