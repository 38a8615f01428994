package com.selsarix.sentence.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selsarix.sentence.util.AppUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.orhanobut.hawk.Hawk;

public final class AdsManager {

    private final Context context;

    private AdView bannerView;

    private InterstitialAd interstitialAd;

    /**
     * The app id and interstitial unit id are read from remote config here, so values activated
     * later are not used until a new AdsManager is made. The first interstitial starts loading
     * right away.
     */
    public AdsManager(Context context) {
        this.context = context;
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        String appId = config.getString(AdsConfig.INSTANCE.getAppAdsIdKey());
        MobileAds.initialize(context, appId);
        interstitialAd = new InterstitialAd(this.context);
        InterstitialAd interstitial = interstitialAd;
        String interstitialId = config.getString(AdsConfig.INSTANCE.getInterstitialAdIdKey());
        interstitial.setAdUnitId(interstitialId);
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    public final InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public final void setBannerBackground(int color) {
        AdView view = bannerView;
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }

    /**
     * A banner is shown only when Utils allows ads and the remote enable flag is true; otherwise
     * the container is set to GONE so it takes no space.
     */
    public final void loadBanner(ViewGroup viewGroup) {
        if (AppUtils.Helper.canShowAds(context)) {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            if (config.getBoolean(AdsConfig.INSTANCE.getEnableAdsKey())) {
                bannerView = new AdView(context);
                AdView view = bannerView;
                if(view != null) {
                    view.setClipChildren(false);
                }

                AdRequest request = new AdRequest.Builder().build();

                AdView view3 = bannerView;
                if (view3 != null) {
                    view3.setAdSize(AdSize.SMART_BANNER);
                }
                AdView view4 = bannerView;
                if (view4 != null) {
                    String adId = config.getString(AdsConfig.INSTANCE.getBannerAdIdKey());
                    view4.setAdUnitId(adId);
                }

                AdView view5 = bannerView;
                if (view5 != null) {
                    view5.loadAd(request);
                }

                viewGroup.addView(bannerView);
                viewGroup.setVisibility(View.VISIBLE);
                return;
            }
        }
        viewGroup.setVisibility(View.GONE);
    }

    public final void showInterstitial(AdEventListener listener) {
        InterstitialAd interstitial = interstitialAd;
        // Each call replaces the previous ad listener, so only the latest caller receives close
        // and failure events, until it has its answer.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Preload the next interstitial once this one is closed. This caller has its
                // answer, so it is taken off the ad first and hears nothing of that load.
                AdsManager.this.getInterstitialAd().setAdListener(null);
                AdsManager.this.getInterstitialAd().loadAd(new AdRequest.Builder().build());
                AdEventListener callback = listener;
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                AdEventListener callback = listener;
                if (callback != null) {
                    callback.onAdFailed();
                }
            }
        });

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        if (interstitialAd.isLoaded() && config.getBoolean(AdsConfig.INSTANCE.getEnableAdsKey())) {
            long now = System.currentTimeMillis();

            // Show at most once every 30 minutes
            long last = ((Number) Hawk.get("intertitial_ad_last_time_show", 0)).longValue();
            // 1800000 ms is 30 × 60 × 1000; if the last show was at t, the next is allowed from t
            // + 1800000.
            if (now - last >= 1800000) {
                interstitialAd.show();

                // The time is stored only after a show, so skipped shows do not restart the
                // interval.
                Hawk.put("intertitial_ad_last_time_show", System.currentTimeMillis());
                return;
            }
        }

        // When no ad is shown the listener is still told it closed, so callers continue the same
        // way in both cases. It is taken off the ad first, so a load that fails later does not
        // answer it a second time.
        interstitialAd.setAdListener(null);
        // An ad that is not loaded, e.g. after a failed load, is asked for again for a later call.
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public interface AdEventListener {
        void onAdClosed();
        void onAdFailed();
    }

}
