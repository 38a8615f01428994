package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.paging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.selsarix.sentence.com.selsarix.sentence.model.User;
import com.selsarix.sentence.three.R;

/**
 * @property [differCallback] The [DiffUtil] class that will know the difference between
 * old and new list of users
 *
 * It holds a listener to handle clicking on a user.
 *
 * Using [PagingDataAdapter] to load/submit the data to the RecyclerView.
 */
public final class UserLikeAdapter extends PagingDataAdapter<User, UserLikeViewHolder> {

    private final UserLikeListener listener;


    /**
     * Listener for clicking events on the represented list of users.
     */
    public interface UserLikeListener {
        void onUserClick(@Nullable User user);
    }

    /**
     * The callback decides which rows DiffUtil keeps or rebinds; one listener serves every row.
     */
    public UserLikeAdapter(@NonNull DiffUtil.ItemCallback<User> differCallback,
                           @NonNull UserLikeListener listener){
        super(differCallback);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(UserLikeViewHolder holder, int position) {
        // getItem returns null for a placeholder that is not loaded yet; the holder handles the
        // null user.
        holder.bind(getItem(position), listener);
    }

    @Override
    public UserLikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_user_like_item, parent, false);
        return new UserLikeViewHolder(view);
    }
}
