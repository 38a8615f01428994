/*
 * Adds a footer or header row to a paged user list that shows its load state, and gives every row
 * it creates the same retry callback.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.paging;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapter showing the load state (loading, or error with retry) of a paged list.
 */
public final class UserLoadStateAdapter extends LoadStateAdapter<UserLoadStateViewHolder> {

    private final Function0<Unit> retry;

    /**
     * The retry function is kept and handed to each new holder, whose retry button invokes it.
     */
    public UserLoadStateAdapter(@NonNull Function0<Unit> retry) {
        super();
        this.retry = retry;
    }

    @Override
    public void onBindViewHolder(@NonNull UserLoadStateViewHolder holder, @NonNull LoadState loadState) {
        holder.bind(loadState);
    }

    @NonNull
    @Override
    public UserLoadStateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @NonNull LoadState loadState) {
        // Debug log only; the state shown is set later in onBindViewHolder.
        timber.log.Timber.d("UserLikeLoadStateViewHolder onCreateViewHolder " + loadState);
        return new UserLoadStateViewHolder(parent, retry);
    }
}
