/*
 * RecyclerView paging adapter that fills pages of User objects from a Firestore query set in the
 * options, creating one row view per holder.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsarix.sentence.com.selsarix.sentence.model.User;
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.paging.UserLikeViewHolder;
import com.selsarix.sentence.three.R;
import com.firebase.ui.firestore.paging.FirestorePagingAdapter;
import com.firebase.ui.firestore.paging.FirestorePagingOptions;

public final class UserLikeAdapter extends FirestorePagingAdapter<User, UserLikeViewHolder> {
    public UserLikeAdapter(FirestorePagingOptions<User> options) {
        super(options);
    }

    @Override
    public UserLikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_user_like_item, parent, false);
        return new UserLikeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(UserLikeViewHolder holder, int position, User model) {
    }
}
