/*
 * Static helpers that set a view's visibility or content from sentence and user data: an entrance
 * animation, a circular avatar loaded with Glide, and show/hide rules based on the signed-in user,
 * the display mode and the Vietnamese text. Each method reads only its arguments and
 * AppUtils.Helper. The only state kept between calls is the Animation that startSlideIn stores on
 * a view.
 */
package com.selsarix.sentence.ui.binding;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.selsarix.sentence.util.AppUtils;
import com.selsarix.sentence.viewmodel.SentenceViewModel2;
import com.selsarix.sentence.model.Sentence;
import com.selsarix.sentence.three.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ViewBindings {

    public static final ViewBindings instance = new ViewBindings();

    private ViewBindings() {
    }

    /**
     * Plays the slide-in-from-bottom animation for time milliseconds. It is loaded only the first
     * time and reused on later calls, with the first call's duration.
     */
    public static void startSlideIn(View view, int time) {
        Intrinsics.checkNotNullParameter(view, "view");
        Animation animation = view.getAnimation();
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_bottom);
            animation.setDuration((long) time);
            view.setAnimation(animation);
        }
        view.startAnimation(animation);

    }

    public static void bindImage(ImageView view, String fbId, SentenceViewModel2.DisplayMode viewMode) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewMode, "viewMode");
        // A null or whitespace-only id counts as empty, and the image is hidden outside SINGLE
        // mode too; e.g. a valid id in any other mode still gives GONE.
        boolean isEmptyImage = fbId != null ? StringsKt.isBlank(fbId) : true;
        if (!isEmptyImage && viewMode == SentenceViewModel2.DisplayMode.SINGLE) {
            view.setVisibility(View.VISIBLE);
            // Builds the avatar URL from the id with size argument 200, then Glide loads it
            // circle-cropped into the view.
            String urlString = AppUtils.Helper.getFacebookAvatarUrl(fbId, 200);
            Intrinsics.checkNotNullExpressionValue(Glide.with(view.getContext()).load(urlString).apply(RequestOptions.circleCropTransform()).into(view), "Glide.with(view.context)\u2026              .into(view)");
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void showIfOwned(View view, String uid, SentenceViewModel2.DisplayMode viewMode) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewMode, "viewMode");
        FirebaseUser user = AppUtils.Helper.getCurrentUser();

        // Admins see the view in every mode, and others only when uid equals the signed-in user's
        // uid in SINGLE mode. With nobody signed in the comparison is against null, so a null uid
        // also matches in SINGLE mode.
        boolean isEligibleToShow = (Intrinsics.areEqual(uid, user != null ? user.getUid() : null) && viewMode == SentenceViewModel2.DisplayMode.SINGLE ||
                AppUtils.Helper.isAdminRole());
        int visibility = isEligibleToShow ? View.VISIBLE : View.GONE;
        view.setVisibility(visibility);
    }

    public static void showIfVietnamese(View view, Sentence sentence) {
        Intrinsics.checkNotNullParameter(view, "view");
        String vietnamese;
        // Shown only when hasLocalizedStatus is true and the sentence has non-blank Vietnamese
        // text; a null sentence or a null, empty or blank translation hides the view.
        boolean isVietnamese = AppUtils.Helper.hasLocalizedStatus() && sentence != null
                && (vietnamese = sentence.getVietnamese()) != null && !StringsKt.isBlank(vietnamese);
        if (isVietnamese) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
