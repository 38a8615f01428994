/*
 * Diffs paged user lists: two entries are the same user when their uids match, null-safely so that
 * two null uids match, and unchanged when User equality holds.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.selsarix.sentence.com.selsarix.sentence.model.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserDiffCallback extends DiffUtil.ItemCallback<User> {

    //same user when the uids match
    @Override
    public boolean areItemsTheSame(@NonNull User oldItem,
                                   @NonNull User newItem) {
        return Intrinsics.areEqual(oldItem.getUid(), newItem.getUid());
    }

    //check oldData equals newData or not
    @Override
    public boolean areContentsTheSame(@NonNull User oldItem,
                                      @NonNull User newItem) {
        // DiffUtil calls this only for pairs that areItemsTheSame accepted.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
