/*
 * Shows saved pictures, each loaded from its path with Glide into a single image view, and reports
 * taps on a row to a SavedPictureListener. setItems copies the given list and rebinds everything.
 * onBindViewHolder loads the image and then sets the click handler for the item at that position.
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
import com.selsarix.sentence.model.PictureSave;
import com.selsarix.sentence.three.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public final class SavedPictureAdapter extends RecyclerView.Adapter<SavedPictureAdapter.SavedHolder> {
    private List<PictureSave> saves;

    private final SavedPictureListener listener;

    private final Context context;

    private final LayoutInflater inflater;

    public SavedPictureAdapter(Context context, SavedPictureListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.saves = new ArrayList<PictureSave>();
        this.inflater = LayoutInflater.from(this.context);
    }

    private final void bindImage(PictureSave save, SavedHolder holder) {
        // Glide.with(context) ties the request to the lifetime of the context passed to the
        // constructor.
        RequestBuilder<Drawable> request = Glide.with(context).load(save.getPicPath());
        View view = holder.itemView;
        request.into((ImageView) view.findViewById(ResourceIds.item_img_saved));
    }

    public final SavedPictureListener getListener() {
        return this.listener;
    }

    @Override
    public void onBindViewHolder(SavedPictureAdapter.SavedHolder holder, int position) {
        final PictureSave save = this.saves.get(position);

        bindImage(save, holder);
        bindItemClick(save, holder);
    }

    @Override
    public SavedPictureAdapter.SavedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View item = this.inflater.inflate(R.layout.layout_saved_picture_item, parent, false);
        return new SavedHolder(item);
    }

    /**
     * The whole row is clickable. The handler is replaced on each bind, so a recycled row reports
     * the save it now shows.
     */
    public final void bindItemClick(PictureSave item, SavedHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getListener().onPictureClicked(item);
            }
        });
    }

    /**
     * Elements are copied into the adapter's list. An empty list gives zero rows, and
     * notifyDataSetChanged makes every visible row rebind.
     */
    public final void setItems(List<PictureSave> pictures) {
        this.saves.clear();
        this.saves.addAll(pictures);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.saves.size();
    }

    public interface SavedPictureListener {
        void onPictureClicked(PictureSave picture);
    }

    /**
     * Declared static, so a holder keeps no reference to an adapter instance.
     */
    public static final class SavedHolder extends RecyclerView.ViewHolder {
        public SavedHolder(View itemView) {
            super(itemView);
        }
    }

}
