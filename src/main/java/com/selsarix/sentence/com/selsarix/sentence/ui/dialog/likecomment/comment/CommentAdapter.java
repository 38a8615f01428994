package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.selsarix.sentence.com.selsarix.sentence.model.CommentUpload;
import com.selsarix.sentence.three.R;

/**
 * @property [differCallback] The [DiffUtil] class that will know the difference between
 * old and new list of comments
 *
 * It holds a listener to handle clicking on a comment.
 *
 * Using [PagingDataAdapter] to load/submit the data to the RecyclerView.
 */
public final class CommentAdapter extends PagingDataAdapter<CommentUpload, CommentViewHolder> {

    private final CommentListener listener;


    /**
     * Listener for clicking events on the represented list of comments.
     */
    public interface CommentListener {

        //the button handles deleting comment
        void onDeleteClick(@Nullable CommentUpload comment);

        void onUserClick(@Nullable CommentUpload comment);
    }

    /**
     * The callback decides which rows DiffUtil keeps, moves or rebinds; one listener serves every
     * row.
     */
    public CommentAdapter(@NonNull DiffUtil.ItemCallback<CommentUpload> differCallback,
                          @NonNull CommentListener listener){
        super(differCallback);
        this.listener = listener;
    }



    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        // getItem returns null for a placeholder that is not loaded yet, so bind must accept a
        // null comment.
        holder.bind(getItem(position), listener);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_user_comment_item, parent, false);
        return new CommentViewHolder(view);
    }
}
