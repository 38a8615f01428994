// Stand-in for AdMob's InterstitialAd (play-services-ads is not served; ads are not rebuilt here): no ad ever
// loads, so the app goes on as it does when none is ready.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        if (listener != null) listener.onAdClosed();
    }
}
