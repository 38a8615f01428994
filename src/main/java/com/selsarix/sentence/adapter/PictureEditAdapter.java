/*
 * Displays pictures loaded by path with Glide, optionally followed by one trailing "load more"
 * row. The items list holds pictures plus at most one null marker. getItemViewType maps the marker
 * to the load-more type, and onCreateViewHolder picks a layout from that type. setItems replaces
 * the contents and re-adds the marker when loading is on, while setLoadingMore adds or removes it
 * in place with item-level notifications. A click on a picture's image calls onPictureSelected,
 * and a click on the marker row calls onLoadMore.
 */
package com.selsarix.sentence.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.model.PictureEdit;
import com.selsarix.sentence.three.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public final class PictureEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * Whether the trailing marker should be present. setItems reads it, so a full refresh keeps
     * the marker in place.
     */
    private boolean loadingMore;

    private final PictureEditListener listener;

    /**
     * Set to 1 in the constructor. itemViewType is never assigned and keeps 0, so the two types
     * differ and onCreateViewHolder can tell them apart.
     */
    private final int loadMoreViewType;

    // A null entry stands for the "load more" item.
    private List<PictureEdit> items;

    private final LayoutInflater inflater;

    private int itemViewType;

    public PictureEditAdapter(Context context, PictureEditListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
        this.loadMoreViewType = 1;
    }

    /**
     * The marker row has no picture, so onBindViewHolder only calls this for non-null items.
     */
    private final void bindImage(PictureEdit picture, RecyclerView.ViewHolder holder) {
        RequestBuilder<Drawable> request = Glide.with(this.context).load(picture.getPicPath());
        View view = holder.itemView;
        request.into((ImageView) view.findViewById(ResourceIds.item_img_select));
    }

    private final void bindItemClick(PictureEdit picture, RecyclerView.ViewHolder holder) {
        // Picture rows listen on the image view itself, while the load-more row listens on the
        // whole item view. The handler is replaced on every bind, so recycled holders report the
        // item at their current position.
        if (holder instanceof ItemHolder) {
            if (picture != null) {
                final View view = holder.itemView;
                view.findViewById(ResourceIds.item_img_select).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View it) {
                        getListener().onPictureSelected(picture);
                    }
                });
            }
        } else if (holder instanceof LoadMoreHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    getListener().onLoadMore();
                }
            });
        }
    }

    public final PictureEditListener getListener() {
        return this.listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PictureEdit item = items.get(position);
        // null is the load-more marker, which has no picture to load.
        if (item != null) {
            bindImage(item, holder);
        }

        bindItemClick(item, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.loadMoreViewType) {
            return new LoadMoreHolder(this.inflater.inflate(R.layout.layout_select_pic_item_load_more, parent, false));
        }
        return new ItemHolder(this.inflater.inflate(R.layout.layout_select_pic_item, parent, false));
    }

    public final boolean isLoadingMore() {
        return this.loadingMore;
    }

    /**
     * With loadingMore set and 5 pictures passed in, the list ends up with 6 entries, and the last
     * one is the marker.
     */
    public final void setItems(List<PictureEdit> pictures) {
        this.items.clear();
        this.items.addAll(pictures);
        if (this.loadingMore) {
            this.items.add(null);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Non-null entries get itemViewType, which stays 0 here.
        return this.items.get(position) == null ? this.loadMoreViewType : this.itemViewType;
    }

    public final void setLoadingMore(boolean value) {
        this.loadingMore = value;
        if (value) {
            // The contains check keeps at most one marker, always appended last. notifyItemInserted
            // receives its index, size - 1.
            if (!items.contains(null)) {
                this.items.add(null);
                notifyItemInserted(this.items.size() - 1);
            }
        } else {
            // Removes the first null only, and reports it only if there was one. When the marker
            // was last, the new size equals its old index. With 5 pictures plus the marker, the
            // size drops from 6 to 5, and 5 is passed to notifyItemRemoved.
            if (this.items.remove(null)) {
                notifyItemRemoved(this.items.size());
            }
        }
    }

    public final class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

    public interface PictureEditListener {

        void onLoadMore();

        void onPictureSelected(PictureEdit pictureEdit);
    }
}
