/*
 * Binds a paged list of sentences to rank-item rows. Paging supplies the items and the diff
 * callback decides which rows change. Each bind fills the row's text and counts, the rank badge or
 * number, the like icon, and the visibility of the edit button and avatar. It then attaches click
 * handlers that pass the row's sentence to the SentenceActionListener. The display options, the
 * signed-in user id, the like animation and every badge and like drawable are read once in the
 * constructor and shared by all rows. Each bind step sets both the shown and the hidden state of
 * every view it toggles, because RecyclerView reuses rows that may still show the last sentence's
 * state.
 */
package com.selsarix.sentence.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.adapter.SentenceAdapter.SentenceActionListener;
import com.selsarix.sentence.model.Sentence;
import com.selsarix.sentence.three.R;
import com.selsarix.sentence.ui.customview.sentence.CustomTextView;
import com.selsarix.sentence.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseUser;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SentenceAdapter extends PagingDataAdapter<Sentence, SentenceAdapter.SentenceViewHolder> {
   // Contents are compared by equality, items by id
   private static final DiffUtil.ItemCallback<Sentence> DIFF_CALLBACK = new DiffUtil.ItemCallback<Sentence>() {
      @Override
      public boolean areContentsTheSame(Sentence oldItem, Sentence newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(Sentence oldItem, Sentence newItem) {
         return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }
   };
   private final Animation likeAnimation;
   private final SentenceActionListener listener;
   private final String currentUserId;
   private final boolean showRank;
   private final boolean showTitle;
   private final boolean showVietnamese;
   private final Drawable likedDrawable;
   private final Drawable unlikedDrawable;
   private final Drawable rankOneDrawable;
   private final Drawable rankTwoDrawable;
   private final Drawable rankThreeDrawable;

   /**
    * The handlers are replaced on every bind because the row may have been recycled. Each one
    * captures the sentence from this bind, so a tap reports the item the row shows now.
    */
   private final void bindClickListeners(View view, Sentence sentence) {
      view.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            getListener().onItemClick(sentence);
         }
      });
      ((ImageView) view.findViewById(ResourceIds.item_sentence_btn_share)).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            getListener().onShare(sentence);
         }
      });
      ((ImageView) view.findViewById(ResourceIds.item_sentence_btn_like)).setOnClickListener(new View.OnClickListener() {
         // The like tap plays the shared animation on the icon and then notifies the listener. The
         // icon picture changes only when the row is bound again with the updated sentence.
         public final void onClick(View it) {
            ((ImageView) view.findViewById(ResourceIds.item_sentence_btn_like)).startAnimation(likeAnimation);
            getListener().onLike(sentence);
         }
      });
      ((FrameLayout) view.findViewById(ResourceIds.item_sentence_btn_cmt)).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            getListener().onComment(sentence);
         }
      });
      ((LinearLayout) view.findViewById(ResourceIds.item_rank_number_like_container)).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            getListener().onLikeCountClick(sentence);
         }
      });
      ((ImageView) view.findViewById(ResourceIds.item_sentence_img_edit_sentence)).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            getListener().onEdit(sentence);
         }
      });
   }

   private final void bindLikeButton(View view, Sentence sentence) {
      Drawable likeDrawable;
      if (sentence.isLike()) {
         likeDrawable = this.likedDrawable;
      } else {
         likeDrawable = this.unlikedDrawable;
      }

      ((ImageView) view.findViewById(ResourceIds.item_sentence_btn_like)).setImageDrawable(likeDrawable);
   }

   /**
    * position is the adapter position, so the rank shown is the item's place in the list's current
    * order.
    */
   private final void bindRank(View view, int position) {
      // The first three places show a medal instead of the number
      if (this.showRank && position < 3) {
         TextView indexView = (TextView) view.findViewById(ResourceIds.item_sentence_tv_index);
         indexView.setVisibility(View.GONE);
         ImageView rankView = (ImageView) view.findViewById(ResourceIds.item_sentence_img_rank);
         rankView.setVisibility(View.VISIBLE);
         Drawable rankDrawable;
         // Traced: position 0 selects rankOneDrawable, position 1 selects rankTwoDrawable, and
         // position 2 falls through to rankThreeDrawable. Higher positions never reach this
         // branch.
         if (position != 0) {
            if (position != 1) {
               rankDrawable = this.rankThreeDrawable;
            } else {
               rankDrawable = this.rankTwoDrawable;
            }
         } else {
            rankDrawable = this.rankOneDrawable;
         }

         ((ImageView) view.findViewById(ResourceIds.item_sentence_img_rank)).setImageDrawable(rankDrawable);
      } else {
         // When ranks are off, or from the fourth item on, the number is shown counting from one,
         // so position 4 displays "5".
         TextView indexView = (TextView) view.findViewById(ResourceIds.item_sentence_tv_index);
         indexView.setVisibility(View.VISIBLE);
         ImageView rankView = (ImageView) view.findViewById(ResourceIds.item_sentence_img_rank);
         rankView.setVisibility(View.GONE);
         TextView indexTextView = (TextView) view.findViewById(ResourceIds.item_sentence_tv_index);
         indexTextView.setText(String.valueOf(position + 1));
      }

   }

   private final void bindSentenceText(View view, Sentence sentence, SentenceViewHolder holder) {
      TextView titleView = (CustomTextView) view.findViewById(ResourceIds.item_sentence_tv_title);
      int visibility;
      if (this.showTitle) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      titleView.setVisibility(visibility);
      TextView vietnameseView = (CustomTextView) view.findViewById(ResourceIds.item_sentence_tv_vn);
      // The Vietnamese line appears only when it is enabled and the text is not blank, so an empty
      // translation leaves no gap.
      if (this.showVietnamese && !StringsKt.isBlank(sentence.getVietnamese())) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      vietnameseView.setVisibility(visibility);
      TextView titleTextView = (CustomTextView) view.findViewById(ResourceIds.item_sentence_tv_title);
      titleTextView.setText(sentence.engWithAuthorDiff());
      TextView vietnameseTextView = (CustomTextView) view.findViewById(ResourceIds.item_sentence_tv_vn);
      vietnameseTextView.setText(sentence.getVietnamese());
      TextView likeCountView = (TextView) view.findViewById(ResourceIds.item_rank_number);
      likeCountView.setText(String.valueOf(sentence.getLikeTotal()));
      TextView commentCountView = (TextView) view.findViewById(ResourceIds.item_sentence_tv_cmt_count);
      commentCountView.setText(String.valueOf(sentence.getCommentCount()));
      // Edit visibility is set on every bind because a recycled row may come from a sentence the
      // user was allowed to edit.
      ImageView editView = (ImageView) holder.getView().findViewById(ResourceIds.item_sentence_img_edit_sentence);
      // Editing is offered to the sentence's author and to admins
      boolean canEdit;
      // currentUserId is captured once at construction, while isAdminRole is checked again on each
      // bind.
      if (Intrinsics.areEqual(sentence.getUserId(), this.currentUserId) || AppUtils.Helper.isAdminRole()) {
         canEdit = true;
      } else {
         canEdit = false;
      }

      if (canEdit) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      editView.setVisibility(visibility);
      String facebookId = sentence.getFacebookId();
      boolean hasFacebookId = false;
      // A null id and a blank id both count as having no avatar.
      if (facebookId != null) {
         if (!StringsKt.isBlank(facebookId)) {
            hasFacebookId = true;
         }
      }

      if (hasFacebookId) {
         ImageView avatarImageView = (ImageView) holder.getView().findViewById(ResourceIds.item_sentence_img_avatar_creator);
         avatarImageView.setVisibility(View.VISIBLE);
         // Glide is tied to the row's context, and circleCropTransform crops the loaded picture to
         // a circle.
         RequestManager requestManager = Glide.with(holder.getView().getContext());
         String avatarFacebookId = sentence.getFacebookId();
         // 200 is the avatar size the Kotlin default gives.
         requestManager.load(AppUtils.Helper.getFacebookAvatarUrl(avatarFacebookId, 200)).apply(RequestOptions.circleCropTransform()).into(avatarImageView);
      } else {
         ImageView avatarImageView = (ImageView) holder.getView().findViewById(ResourceIds.item_sentence_img_avatar_creator);
         avatarImageView.setVisibility(View.GONE);
      }

   }

   public final SentenceActionListener getListener() {
      return this.listener;
   }

   /**
    * getItem returns null for a placeholder slot that has not loaded yet, and then the row is not
    * bound. Calling getItem also tells the adapter which position was accessed, and that can start
    * a page load.
    */
   @Override
   public void onBindViewHolder(SentenceAdapter.SentenceViewHolder holder, int position) {
      Sentence sentence = this.getItem(position);
      if (sentence != null) {
         View itemView = holder.getView();
         this.bindSentenceText(itemView, sentence, holder);
         this.bindRank(itemView, position);
         this.bindLikeButton(itemView, sentence);
         this.bindClickListeners(itemView, sentence);
      }

   }

   @Override
   public SentenceAdapter.SentenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Every row uses the fragment_rank_item layout, whatever the viewType.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_rank_item, parent, false);
      return new SentenceAdapter.SentenceViewHolder(view);
   }

   /**
    * The title and Vietnamese settings and the user id are read only here, so a later change to
    * them shows up only in a new adapter.
    */
   public SentenceAdapter(Context context, boolean showRank, SentenceActionListener listener) {
      // The dispatchers keep their defaults, so only the diff callback is passed.
      super(DIFF_CALLBACK);
      this.showRank = showRank;
      this.listener = listener;
      this.likeAnimation = AnimationUtils.loadAnimation(context, R.anim.like);
      this.showTitle = AppUtils.Helper.hasEnglishStatus();
      this.showVietnamese = AppUtils.Helper.hasLocalizedStatus();
      // With no signed-in user, currentUserId stays null.
      FirebaseUser user = AppUtils.Helper.getCurrentUser();
      String userId;
      if (user != null) {
         userId = user.getUid();
      } else {
         userId = null;
      }

      this.currentUserId = userId;
      // VectorDrawableCompat.create returns null if the resource cannot be inflated. Each drawable
      // is made once and shared by all rows.
      this.rankOneDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_top_rate_1, null);
      this.rankTwoDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_top_rate_2, null);
      this.rankThreeDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_top_rate_3, null);
      this.likedDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_liked, null);
      this.unlikedDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_unlike, null);
   }

   /**
    * Inner class whose getView returns the same item view that was passed to the superclass.
    */
   public final class SentenceViewHolder extends RecyclerView.ViewHolder {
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
