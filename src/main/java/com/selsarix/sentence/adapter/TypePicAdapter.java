/*
 * Lists picture types as text labels and highlights one selected row. selectedPosition decides
 * which row gets the selected background at bind time. A click calls selectPosition, which
 * refreshes only the new and old rows, and then reports the type to the TypePicListener.
 * indexOfType turns a type value into a position, which can then be passed to selectPosition.
 */
package com.selsarix.sentence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.model.TypePic;
import com.selsarix.sentence.three.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TypePicAdapter extends RecyclerView.Adapter<TypePicAdapter.TypeHolder> {

    private Context context;

    private final TypePicListener listener;

    private List<TypePic> types;

    private final LayoutInflater inflater;

    /**
     * Starts at -1 and is overwritten only by selectPosition, which stores the old
     * selectedPosition here before replacing it.
     */
    private int previousPosition;

    /**
     * Defaults to 0, so the first row shows as selected before any selectPosition call. setItems
     * leaves it unchanged.
     */
    private int selectedPosition;

    public TypePicAdapter(Context context, TypePicListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.types = new ArrayList<TypePic>();
        this.inflater = LayoutInflater.from(this.context);
        this.previousPosition = -1;
    }


    private final void bindItem(TypePic typePic, TypeHolder holder, int position) {
        final View view = holder.itemView;
        final TextView textView = view.findViewById(ResourceIds.layout_select_type_pic_item_tv);
        textView.setText(typePic.getName());
        // Both branches are needed because a recycled view keeps the background set for its
        // previous position.
        if (position == this.selectedPosition) {
            textView.setBackgroundResource(R.drawable.bg_selected);
            return;
        } else {
            textView.setBackgroundResource(R.drawable.bg_unselected);
        }
    }

    private final void bindItemClick(TypePic typePic, TypeHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // position is the one captured at bind time. The selection is updated before the
                // listener runs.
                selectPosition(position);
                getListener().onTypeSelected(typePic);
            }
        });
    }

    /**
     * Linear scan that returns the first matching index. For types with values 3, 7, 7, asking for
     * 7 gives 1. Asking for 5 gives -1, which selectPosition ignores.
     */
    public final int indexOfType(int type) {
        Iterator<TypePic> iterator = this.types.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (iterator.next().getType() == type) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public final TypePicListener getListener() {
        return this.listener;
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        final TypePic pictureType = this.types.get(position);
        bindItem(pictureType, holder, position);
        bindItemClick(pictureType, holder, position);
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(this.inflater.inflate(R.layout.layout_select_type_pic_item, parent, false));
    }

    public final void selectPosition(int position) {
        // Out-of-range positions, including -1, leave the selection and notifications untouched.
        if (position >= 0 && position < this.types.size()) {
            // The old index must be saved before it is overwritten. Going from 2 to 5 passes 5 and
            // then 2 to notifyItemChanged.
            this.previousPosition = this.selectedPosition;
            this.selectedPosition = position;
            notifyItemChanged(position);
            int i = this.previousPosition;
            // Selecting the already-selected position passes it to notifyItemChanged only once.
            if (i != this.selectedPosition) {
                notifyItemChanged(i);
            }
        }
    }

    public final void setItems(List<TypePic> typePics) {
        this.types.clear();
        this.types.addAll(typePics);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.types.size();
    }

    public interface TypePicListener {

        void onTypeSelected(TypePic typePic);
    }

    public final class TypeHolder extends RecyclerView.ViewHolder {

        public TypeHolder(View itemView) {
            super(itemView);
        }
    }
}
