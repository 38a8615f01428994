package com.selsarix.sentence.com.selsarix.sentence.ui.profile;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseUser;
import com.selsarix.sentence.util.AppUtils;

/**
 * Binding helpers of the profile header (ProfileBindingImpl).
 */
public final class ProfileBindings {

    private ProfileBindings() {
    }

    /**
     * Shows the user's Facebook avatar cropped to a circle; without a Facebook id (user not loaded
     * yet, or not a Facebook user) the picture is cleared.
     */
    public static void loadAvatar(ImageView view, String facebookId) {
        if (facebookId == null || facebookId.trim().isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(AppUtils.Helper.getFacebookAvatarUrl(facebookId, 200))
                .apply(RequestOptions.circleCropTransform()).into(view);
    }

    /**
     * Hides the follow button on the signed-in user's own profile.
     */
    public static void hideIfCurrentUser(View view, String uid) {
        FirebaseUser user = AppUtils.Helper.getCurrentUser();
        boolean own = user != null && user.getUid().equals(uid);
        view.setVisibility(own ? View.GONE : View.VISIBLE);
    }
}
