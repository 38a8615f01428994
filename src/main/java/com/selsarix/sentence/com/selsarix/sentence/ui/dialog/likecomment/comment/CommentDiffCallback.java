/*
 * Tells the paging adapter how to diff comment pages: two rows are the same comment when their
 * Firebase ids are equal, and unchanged when the whole objects are equal.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.selsarix.sentence.com.selsarix.sentence.model.CommentUpload;

import kotlin.jvm.internal.Intrinsics;

public final class CommentDiffCallback extends DiffUtil.ItemCallback<CommentUpload> {

    //same comment when the Firebase ids match
    @Override
    public boolean areItemsTheSame(@NonNull CommentUpload oldItem,
                                   @NonNull CommentUpload newItem) {
        // Null-safe compare, so two comments that both lack a Firebase id count as the same item.
        return Intrinsics.areEqual(oldItem.getFirebaseId(), newItem.getFirebaseId());
    }

    //check oldData equals newData or not
    @Override
    public boolean areContentsTheSame(@NonNull CommentUpload oldItem,
                                      @NonNull CommentUpload newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
