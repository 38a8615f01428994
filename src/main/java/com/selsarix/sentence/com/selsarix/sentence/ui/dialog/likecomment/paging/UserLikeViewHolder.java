/*
 * Fills one row of a liked-by list from a possibly null User: a round Glide avatar built from the
 * Facebook id, the display name, and the quote, follower and following counts. The whole row then
 * reports clicks to the listener. Each missing value sets null text, so a recycled row is cleared
 * instead of showing the last user.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.paging;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.com.selsarix.sentence.model.User;
import com.selsarix.sentence.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class UserLikeViewHolder extends RecyclerView.ViewHolder {

    public UserLikeViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(@Nullable User user, @NonNull UserLikeAdapter.UserLikeListener listener){
        //user avatar
        ImageView imgUserAvatar = itemView.findViewById(ResourceIds.img_user_like_avatar);
        // A recycled row drops the previous user's avatar first.
        Glide.with(imgUserAvatar).clear(imgUserAvatar);
        // A null user, as a paging placeholder row would be, leaves the avatar cleared.
        if (user != null){
            // This holds the Facebook id, not a URL; getFacebookAvatarUrl builds the URL from it.
            String fbAvatarUrl = user.getFacebookId();
            if (fbAvatarUrl != null) {
                Glide.with(imgUserAvatar)
                        .load(AppUtils.Helper.getFacebookAvatarUrl(fbAvatarUrl, 200))
                        .apply(RequestOptions.circleCropTransform())
                        .into(imgUserAvatar);

            }
        }

        TextView tvUserLikeName = itemView.findViewById(ResourceIds.tv_user_like_name);
        tvUserLikeName.setText(user != null ? user.getDisplayName() : null);

        TextView tvUserQuotesNum = itemView.findViewById(ResourceIds.tv_user_quote_num);
        // A boxed count such as 12 becomes the text 12. A missing count or user gives null, which
        // empties the view.
        tvUserQuotesNum.setText(user != null &&
                user.getQuoteNum() != null
                ? String.valueOf(user.getQuoteNum())
                : null);

        TextView tvUserFollowerNum = itemView.findViewById(ResourceIds.tv_user_follower_num);
        tvUserFollowerNum.setText(user != null &&
                user.getFollowerNum() != null
                ? String.valueOf(user.getFollowerNum())
                : null);

        TextView tvUserFollowingNum = itemView.findViewById(ResourceIds.tv_user_following_num);
        tvUserFollowingNum.setText(user != null &&
                user.getFollowingNum() != null
                ? String.valueOf(user.getFollowingNum())
                : null);

        // The callback gets the same possibly null user, so listeners must handle null.
        itemView.setOnClickListener(v -> listener.onUserClick(user));
    }
}
