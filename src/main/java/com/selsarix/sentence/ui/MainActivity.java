/*
 * Hosts the main navigation screen and sets up its services in onCreate in a fixed order: Remote
 * Config defaults, Analytics, the ad manager with its banner, the stored language pair and the
 * system bars. Only initAds fills the ad manager field. showInterstitialAd,
 * setBannerBackgroundColor and the banner callback all throw while that field is unset, so they
 * depend on onCreate having run. Views are looked up through a per-activity id cache, and onPause
 * decides whether background music stops or moves to a foreground service.
 */
package com.selsarix.sentence.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.ads.AdsConfig;
import com.selsarix.sentence.ads.AdsManager;
import com.selsarix.sentence.three.R;
import com.selsarix.sentence.ui.base.BaseActivity;
import com.selsarix.sentence.util.AppConstants;
import com.selsarix.sentence.util.AppUtils;
import com.selsarix.sentence.util.EventKeys;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity {

    private AdsManager adsUtils;
    private HashMap viewCache;

    public MainActivity() {
        // Obtains the Firestore instance and checks that it is non-null; the result is not kept.
        Intrinsics.checkNotNullExpressionValue(FirebaseFirestore.getInstance(), "FirebaseFirestore.getInstance()");
    }

    /**
     * Lets the anonymous callback in initAds read the private field. It throws the
     * uninitialized-property exception if initAds has not run.
     */
    public static final AdsManager getAdsUtils(MainActivity activity) {
        AdsManager adsManager = activity.adsUtils;
        if (adsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsUtils");
            throw null;
        }

        return adsManager;
    }

    private final void initAds() {
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Must be assigned before the fetch below, because the fetch callback reads this field
        // through getAdsUtils.
        this.adsUtils = new AdsManager(applicationContext);
        AdsConfig.INSTANCE.fetchRemoteConfig(this, new AdsConfig.OnConfigFetchedListener() {
            @Override
            public void onFetched() {
                AdsManager adsManager = MainActivity.getAdsUtils(MainActivity.this);
                // Needs the layout from setContentView, which onCreate runs before initAds. The
                // cache then keeps this container for setBannerBackgroundColor.
                FrameLayout bannerContainer = (FrameLayout)MainActivity.this.findViewCached(ResourceIds.banner_container);
                Intrinsics.checkNotNullExpressionValue(bannerContainer, "banner_container");
                adsManager.loadBanner(bannerContainer);
            }
        });
    }

    private final void initAnalytics() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(mFirebaseAnalytics, "FirebaseAnalytics.getInstance(this)");
    }

    private final void initRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }


    private final void ensureStatusLanguage() {
        // A missing key yields the default empty string, so a first launch and a stored empty
        // value are handled the same way.
        String selectStatusLanguage = Hawk.get(EventKeys.accessor.getStatusLanguageSelectKey(), "");
        Intrinsics.checkNotNullExpressionValue(selectStatusLanguage, "Hawk.get(HawkKey.STATUS_LANGUAGE_SELECT, \"\")");
        // Only an empty value is replaced; any stored pair, even a different one, is left alone.
        if (selectStatusLanguage.length() == 0) {
            String key = EventKeys.accessor.getStatusLanguageSelectKey();
            StringBuilder value = new StringBuilder();
            value.append(AppConstants.accessor.getLanguageCode());
            value.append(",");
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.ENGLISH");
            value.append(locale.getLanguage());
            // Stores the language code, a comma, then English's code: "vi" + "," + "en" gives
            // "vi,en".
            Hawk.put(key, value.toString());
        }

    }

    private final void configureSystemUi() {
        AppUtils.Helper.configureSystemUi(this);
    }

    @Override
    public void showInterstitialAd(AdsManager.AdEventListener listener) {
        AdsManager adsManager = this.adsUtils;
        if (adsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsUtils");
            throw null;
        }

        adsManager.showInterstitial(listener);
    }

    /**
     * Colors the container immediately, then passes the same color to the ad manager. It throws if
     * initAds has not run.
     */
    public final void setBannerBackgroundColor(int color) {
        ((FrameLayout)this.findViewCached(ResourceIds.banner_container)).setBackgroundColor(color);
        AdsManager adsManager = this.adsUtils;
        if (adsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsUtils");
            throw null;
        }

        adsManager.setBannerBackground(color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initAds, whose banner callback looks up the container
        // view.
        this.setContentView(R.layout.navigation_activity);
        // Runs first, so the remote_config_defaults values are registered before initAds requests
        // a fetch.
        this.initRemoteConfig();
        this.initAnalytics();
        this.initAds();
        this.ensureStatusLanguage();
        this.configureSystemUi();
        this.initPlaceholder();
    }


    private final void initPlaceholder() {
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only a running service is touched. The stored flag defaults to true, so without a saved
        // choice the music keeps playing as a foreground service; an explicit false stops it.
        if (this.isMusicRunning()) {
            if (!Hawk.get("music_can_run_background", Boolean.TRUE).booleanValue()) {
                this.stopMusicService();
            } else {
                timber.log.Timber.d("set force ground music");
                this.startForegroundMusicService();
            }
        }

    }

    // Caches looked-up views by id.
    public View findViewCached(int id) {
        // The map is created on first use and keyed by the boxed id.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cached = (View)this.viewCache.get(id);
        // A miss stores the lookup result even when it is null, and a stored null reads as a miss
        // again, so a missing view is looked up again next time. A view that was found stays
        // cached for the activity's life.
        if (cached == null) {
            View view = this.findViewById(id);
            this.viewCache.put(id, view);
            return view;
        } else {
            return cached;
        }
    }
}
