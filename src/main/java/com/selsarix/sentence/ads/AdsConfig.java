/*
 * Holds the Firebase Remote Config key names that the ads code reads, and starts a Remote Config
 * fetch. fetchRemoteConfig hands the fetch result to RemoteConfigFetchListener, which activates
 * the values and then calls the given listener. AdsManager reads ad ids and the on/off flag under
 * these keys.
 */
package com.selsarix.sentence.ads;

import com.selsarix.sentence.ui.base.BaseActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class AdsConfig {

    /**
     * This is the only instance, because the constructor is private; callers reach the key getters
     * through it.
     */
    public static final AdsConfig INSTANCE = new AdsConfig();
    private static final String ENABLE_ADS_KEY = "enable_ads";
    private static final String APP_ADS_ID_KEY = "app_ads_id";
    private static final String BANNER_AD_ID_KEY = "ads_banner_id";
    private static final String INTERSTITIAL_AD_ID_KEY = "ads_interstitial_id";

    private AdsConfig() {
    }

    public final void fetchRemoteConfig(BaseActivity activity, OnConfigFetchedListener listener) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // A cache expiration of 0 asks the backend for fresh values on every call instead of
        // reusing cached ones. Registering with the activity scopes the listener to it, so the
        // listener is dropped when the activity stops.
        config.fetch(0L).addOnCompleteListener(activity, new RemoteConfigFetchListener(listener));
    }

    public final String getAppAdsIdKey() {
        return APP_ADS_ID_KEY;
    }

    public final String getBannerAdIdKey() {
        return BANNER_AD_ID_KEY;
    }

    public final String getEnableAdsKey() {
        return ENABLE_ADS_KEY;
    }

    public final String getInterstitialAdIdKey() {
        return INTERSTITIAL_AD_ID_KEY;
    }

    public interface OnConfigFetchedListener {
        void onFetched();
    }

}
