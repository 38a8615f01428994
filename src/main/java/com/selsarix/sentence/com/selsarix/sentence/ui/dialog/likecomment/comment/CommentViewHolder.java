/*
 * Fills one comment row from a possibly null CommentUpload: a round Glide avatar, the author's
 * name, the comment text and a relative timestamp. Avatar and name clicks go to the listener's
 * user callback. Each bind resets every view, so a recycled row never keeps the previous comment's
 * content.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.com.selsarix.sentence.model.CommentUpload;
import com.selsarix.sentence.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseUser;

import java.util.Date;

public final class CommentViewHolder extends RecyclerView.ViewHolder {

    public CommentViewHolder(@NonNull View itemView) {
        super(itemView);
        FirebaseUser currentUser = AppUtils.Helper.getCurrentUser();
        String currentUserId = null;
        if (currentUser != null) {
            currentUserId = currentUser.getUid();
        }
    }

    public final void bind(@Nullable CommentUpload comment, @NonNull CommentAdapter.CommentListener listener){
        //user avatar, hidden when it can't be loaded
        ImageView imgUserAvatar = itemView.findViewById(ResourceIds.img_user_like_avatar);
        // Reset first, because an earlier bind may have made this recycled row's avatar invisible.
        imgUserAvatar.setVisibility(View.VISIBLE);
        // Short-circuit order matters: the Glide load starts only when the comment and its
        // Facebook id are non-null. Otherwise the avatar turns INVISIBLE and keeps its space in
        // the layout.
        if (comment == null || comment.getFacebookId() == null
                || Glide.with(imgUserAvatar)
                        .load(AppUtils.Helper.getFacebookAvatarUrl(comment.getFacebookId(), 200))
                        .apply(RequestOptions.circleCropTransform())
                        .into(imgUserAvatar) == null) {
            imgUserAvatar.setVisibility(View.INVISIBLE);
        }
        imgUserAvatar.setOnClickListener(v -> listener.onUserClick(comment));

        TextView tvUserName = itemView.findViewById(ResourceIds.tv_user_comment_name);
        tvUserName.setText(comment != null ? comment.getDisplayName() : null);

        TextView tvUserComment = itemView.findViewById(ResourceIds.tv_user_comment_content);
        tvUserComment.setText(comment != null ? comment.getComment() : null);

        TextView tvUserTime = itemView.findViewById(ResourceIds.tv_user_comment_time);
        // The empty default clears a recycled row's time when the comment is null.
        CharSequence stampTimeString = "";
        if (comment != null) {
            Date stampTime = comment.getTime().toDate();
            // The text is relative to the current time, so a comment posted five minutes ago reads
            // like 5 minutes ago.
            stampTimeString = DateUtils.getRelativeTimeSpanString(stampTime.getTime());
            if (stampTimeString == null) {
                stampTimeString = "";
            }
        }
        tvUserTime.setText(stampTimeString);


        ImageView imgUserDelete = itemView.findViewById(ResourceIds.img_user_comment_delete);

        //delete icon is always hidden
        imgUserDelete.setVisibility(View.GONE);
        // Name and avatar both report onUserClick with the same comment, which is null for a null
        // row.
        tvUserName.setOnClickListener(v -> listener.onUserClick(comment));
        imgUserDelete.setOnClickListener(v -> listener.onDeleteClick(comment));
    }
}
