package com.selsarix.sentence.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.orhanobut.hawk.Hawk;
import com.selsarix.sentence.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartSeedsBothStatusLanguages() {
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals("vi,en", Hawk.get("status_language_select", ""));
    }

    @Test
    public void aChosenStatusLanguageIsKept() {
        Hawk.put("status_language_select", "en, ");

        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals("en, ", Hawk.get("status_language_select", ""));
    }

    /** J3: with the interstitial still loading the caller goes on at once, and only once when that load then fails. */
    @Test
    public void aCallerToldTheAdClosedHearsNothingMoreWhenTheLoadFails() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        activity.displaySentence(new AdsManager.AdEventListener() {
            @Override public void onAdClosed() { heard.add("closed"); }
            @Override public void onAdFailed() { heard.add("failed"); }
        });

        Field registered = InterstitialAd.class.getDeclaredField("listener");
        registered.setAccessible(true);
        AdListener sdkSide = (AdListener) registered.get(MainActivity.getAdsUtils(activity).getInterstitialAd());
        if (sdkSide != null) sdkSide.onAdFailedToLoad(2);

        assertEquals(Arrays.asList("closed"), heard);
    }
}
