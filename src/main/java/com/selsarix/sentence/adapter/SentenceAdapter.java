/*
 * Binds each posted sentence to a RecyclerView row: English text with author, optional Vietnamese
 * text, a one-based index, like and comment counts, like state, the creator's avatar, and an edit
 * button shown only to the author or an admin. Taps on a row are passed to a
 * SentenceActionListener along with that row's Sentence. setSentences diffs the old list against
 * the new one with DiffUtil, dispatches the changes, then replaces the list contents. Display
 * settings and the signed-in user's id are read once in the constructor and hold for the adapter's
 * whole life.
 */
package com.selsarix.sentence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.model.Sentence;
import com.selsarix.sentence.three.R;
import com.selsarix.sentence.ui.customview.sentence.CustomTextView;
import com.selsarix.sentence.ui.diff.SentenceDiffCallback;
import com.selsarix.sentence.util.AppUtils;
import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseUser;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Sentence Recycler Adapter phụ trách hiển thị cho các câu đã đăng
 *
 *
 */
public final class SentenceAdapter extends RecyclerView.Adapter<SentenceAdapter.SentenceViewHolder> {

    private final Context context;
    private SentenceActionListener listener;
    private final LayoutInflater inflater;
    private List<Sentence> sentences;
    /**
     * One animation instance is loaded once and started on whichever like button is tapped.
     */
    private final Animation likeAnimation;
    /**
     * Both visibility flags are read once here, so a later change to the settings only shows in a
     * newly built adapter.
     */
    private final boolean titleVisible;
    private final boolean vietnameseVisible;
    /**
     * Null when no user is signed in at construction; each sentence's owner id is compared against
     * it to decide who sees the edit button.
     */
    private final String currentUserId;
    /**
     * Both icons are built once and reused for every row, so no vector is inflated on each bind.
     */
    private final android.graphics.drawable.Drawable likedIcon;
    private final android.graphics.drawable.Drawable unlikeIcon;

    public SentenceAdapter(Context context, SentenceActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        sentences = new ArrayList<>();
        likeAnimation = AnimationUtils.loadAnimation(this.context, R.anim.like);
        titleVisible = AppUtils.Helper.hasEnglishStatus();
        vietnameseVisible = AppUtils.Helper.hasLocalizedStatus();
        FirebaseUser user = AppUtils.Helper.getCurrentUser();
        currentUserId = user == null ? null : user.getUid();
        likedIcon = VectorDrawableCompat.create(this.context.getResources(), R.drawable.ic_liked, null);
        unlikeIcon = VectorDrawableCompat.create(this.context.getResources(), R.drawable.ic_unlike, null);
    }

    /**
     * Fills one row from the sentence. The index shown is position + 1, so the first row reads 1.
     * The title follows the English setting, and the Vietnamese line needs both its setting and
     * non-blank text. The edit button is visible when the sentence's userId equals the signed-in
     * id, compared null-safely, or when the user is an admin. Every view is set on each call
     * because rows are recycled and would otherwise keep the previous sentence's state.
     */
    private final void bindSentence(SentenceViewHolder holder, Sentence sentence, int position) {
        ((CustomTextView) holder.getView().findViewById(ResourceIds.item_sentence_tv_title))
                .setText(sentence.engWithAuthorDiff());
        ((CustomTextView) holder.getView().findViewById(ResourceIds.item_sentence_tv_vn))
                .setText(sentence.getVietnamese());
        // Like status
        android.graphics.drawable.Drawable icon = sentence.isLike() ? likedIcon : unlikeIcon;
        ((ImageView) holder.getView().findViewById(ResourceIds.item_sentence_btn_like)).setImageDrawable(icon);
        // Sentence index
        ((TextView) holder.getView().findViewById(ResourceIds.item_sentence_tv_index)).setText((position + 1) + "");
        ((CustomTextView) holder.getView().findViewById(ResourceIds.item_sentence_tv_title)).setVisibility(titleVisible ? View.VISIBLE : View.GONE);

        ((CustomTextView) holder.getView().findViewById(ResourceIds.item_sentence_tv_vn))
                .setVisibility(vietnameseVisible && !StringsKt.isBlank(sentence.getVietnamese()) ? View.VISIBLE : View.GONE);
        ((TextView) holder.getView().findViewById(ResourceIds.item_sentence_tv_cmt_count))
                .setText(sentence.getCommentCount() + "");
        ((TextView) holder.getView().findViewById(ResourceIds.item_sentence_tv_like_count))
                .setText(sentence.getLikeTotal() + "");
        // Who can see this button ?
        boolean editHidden = !Intrinsics.areEqual(sentence.getUserId(), currentUserId) && !AppUtils.Helper.isAdminRole();
        ((ImageView) holder.getView().findViewById(ResourceIds.item_sentence_img_edit_sentence))
                .setVisibility(editHidden ? View.GONE : View.VISIBLE);

        String facebookId = sentence.getFacebookId();
        // The avatar is shown only for a non-null, non-blank Facebook id; otherwise it is hidden,
        // so a recycled row does not keep a previous creator's picture.
        if (facebookId != null && !StringsKt.isBlank(facebookId)) {
            ((ImageView) holder.getView().findViewById(ResourceIds.item_sentence_img_avatar_creator))
                    .setVisibility(View.VISIBLE);
            ImageView image = (ImageView) holder.getView()
                    .findViewById(ResourceIds.item_sentence_img_avatar_creator);
            // The Glide request is tied to the item view's context; 200 is passed with the id to
            // build the avatar URL, and the image is cropped to a circle.
            Glide.with(holder.getView().getContext())
                    .load(AppUtils.Helper.getFacebookAvatarUrl(sentence.getFacebookId(), 200))
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                    .into(image);
        } else {
            ((ImageView) holder.getView()
                    .findViewById(ResourceIds.item_sentence_img_avatar_creator))
                    .setVisibility(View.GONE);
        }
    }

    /**
     * Listeners are set again on every bind, so each closure captures the sentence now shown in
     * this reused row and not the one the row was first bound to.
     */
    private final void bindClickListeners(final Sentence sentence, final SentenceViewHolder holder) {
        // Like
        ((ImageView) holder.getView().findViewById(ResourceIds.item_sentence_btn_like))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field is copied to a local before the null check. With no listener
                        // the tap does nothing, though the like animation below still plays.
                        SentenceActionListener l = listener;
                        if (l != null) l.onLike(sentence);
                        ((ImageView) holder.getView().findViewById(ResourceIds.item_sentence_btn_like))
                                .startAnimation(likeAnimation);
                    }
                });
        // Item presh
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SentenceActionListener l = listener;
                if (l != null) l.onItemClick(sentence);
            }
        });
        // Share
        ((ImageView) holder.getView().findViewById(ResourceIds.item_sentence_btn_share))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SentenceActionListener l = listener;
                        if (l != null) l.onShare(sentence);
                    }
                });
        // Comment
        ((FrameLayout) holder.getView().findViewById(ResourceIds.item_sentence_btn_cmt))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SentenceActionListener l = listener;
                        if (l != null) l.onComment(sentence);
                    }
                });
        // Edit sentence button
        ((ImageView) holder.getView().findViewById(ResourceIds.item_sentence_img_edit_sentence))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SentenceActionListener l = listener;
                        if (l != null) l.onEdit(sentence);
                    }
                });
        // Avatar
        ((ImageView) holder.getView().findViewById(ResourceIds.item_sentence_img_avatar_creator))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SentenceActionListener l = listener;
                        if (l != null) l.onAvatarClick(sentence);
                    }
                });
    }

    @Override
    public SentenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.home_sentency_item, parent, false);
        return new SentenceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SentenceViewHolder holder, int position) {
        // Content and listeners are both bound from the same item at this position, content first.
        Sentence item = sentences.get(position);
        bindSentence(holder, item, position);
        bindClickListeners(item, holder);
    }

    @Override
    public int getItemCount() {
        return sentences.size();
    }

    /**
     * Each callback receives the Sentence bound to the tapped row, and a call is skipped when the
     * listener given to the constructor is null.
     */
    public interface SentenceActionListener {

        void onLike(Sentence sentence);

        void onShare(Sentence sentence);

        void onItemClick(Sentence sentence);

        void onComment(Sentence sentence);

        void onEdit(Sentence sentence);

        void onLikeCountClick(Sentence sentence);

        void onAvatarClick(Sentence sentence);

    }

    public final void setSentences(List<Sentence> sentencies) {
        // The diff is computed while sentences still holds the old contents, so it comes before
        // clear. Afterwards the adapter's list holds the new items copied in, and is not the
        // caller's list object.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SentenceDiffCallback(sentences, sentencies));
        diffResult.dispatchUpdatesTo(this);
        sentences.clear();
        sentences.addAll(sentencies);
    }

    public final SentenceActionListener getListener() {
        return this.listener;
    }

    public final class SentenceViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder keeps only the root view; each bind looks up the children with findViewById.
         */
        private final View view;

        public SentenceViewHolder(View view) {
            super(view);
            this.view = view;
        }

        public final View getView() {
            return this.view;
        }
    }
}
