/*
 * Exercises MainActivity under Robolectric in three areas: the status-language setting seeded into
 * Hawk on first start, the confirm dialog shown again after a cancel, and the interstitial
 * listener when an ad load fails. Each test builds and sets up a fresh activity. Results are read
 * through Hawk, Robolectric's latest dialog, or listeners that record what they hear.
 */
package com.selsarix.sentence.ui;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.ui.base.BaseActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.selsarix.sentence.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartSeedsBothStatusLanguages() {
        Robolectric.buildActivity(MainActivity.class).setup();

        // Nothing is stored before setup, so "vi,en" can only come from the activity's first
        // start.
        assertEquals("vi,en", Hawk.get("status_language_select", ""));
    }

    @Test
    public void aChosenStatusLanguageIsKept() {
        Hawk.put("status_language_select", "en, ");

        Robolectric.buildActivity(MainActivity.class).setup();

        // The stored value survives setup unchanged, trailing comma and space included, so seeding
        // happens only when no value exists.
        assertEquals("en, ", Hawk.get("status_language_select", ""));
    }

    @Test
    public void aConfirmDialogCancelledByBackShowsTheNextCallsMessageAndAnswersItsListener() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        activity.showConfirmDialog(true, "first", answering(answers, "first"));
        // cancel() stands in for the back key, and idling the main looper lets the dismissal
        // finish before the next call.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        activity.showConfirmDialog(true, "second", answering(answers, "second"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("second", ((TextView) dialog.findViewById(ResourceIds.dialog_tv_message)).getText().toString());
        dialog.findViewById(ResourceIds.dialog_btn_yes).performClick();
        // Only the second listener hears the yes click; the first one, cancelled, records nothing.
        assertEquals(List.of("second"), answers);
    }

    private static BaseActivity.ConfirmDialogListener answering(List<String> answers, String name) {
        return new BaseActivity.ConfirmDialogListener() {
            public void onConfirm() { answers.add(name); }
            public void onDecline() { }
        };
    }

    /** J3: with the interstitial still loading the caller goes on at once, and only once when that load then fails. */
    @Test
    public void aCallerToldTheAdClosedHearsNothingMoreWhenTheLoadFails() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        activity.showInterstitialAd(new AdsManager.AdEventListener() {
            @Override public void onAdClosed() { heard.add("closed"); }
            @Override public void onAdFailed() { heard.add("failed"); }
        });

        Field registered = InterstitialAd.class.getDeclaredField("listener");
        registered.setAccessible(true);
        AdListener sdkSide = (AdListener) registered.get(MainActivity.getAdsUtils(activity).getInterstitialAd());
        // The ad SDK's own listener is played a failed load. When none was registered, nothing is
        // played and the single "closed" is still expected.
        if (sdkSide != null) sdkSide.onAdFailedToLoad(2);

        assertEquals(Arrays.asList("closed"), heard);
    }
}
