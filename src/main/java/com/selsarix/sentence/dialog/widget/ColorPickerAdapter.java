/*
 * RecyclerView adapter that shows one swatch per color string and reports a tapped color to an
 * OnColorSelectedListener. onCreateViewHolder inflates layout_widget_color_item into a
 * ColorViewHolder. onBindViewHolder passes colors.get(position) to bindColor, which paints the
 * color_item view and sets a click listener that captures that string. The list and listener are
 * fixed at construction, and getItemCount reads the list size on each call.
 */
package com.selsarix.sentence.dialog.widget;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.three.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each entry must be a string that Color.parseColor accepts, such as "#FF0000" or "red"; any
     * other string makes binding that row throw IllegalArgumentException.
     */
    private final List<String> colors;
    private final OnColorSelectedListener listener;

    public interface OnColorSelectedListener {
        void onColorSelected(String color);
    }

    public ColorPickerAdapter(List<String> colors, OnColorSelectedListener listener) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.colors = colors;
        this.listener = listener;
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorViewHolder(View itemView) {
            super(itemView);
        }

        public final void bindColor(final String color) {
            Intrinsics.checkNotNullParameter(color, "color");
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            itemView.findViewById(ResourceIds.color_item)
                    .setBackgroundColor(Color.parseColor(color));
            // Each rebind of a recycled holder replaces the previous listener, so a tap always
            // reports the color currently shown.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    getListener().onColorSelected(color);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((ColorViewHolder) holder).bindColor(colors.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_widget_color_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026olor_item, parent, false)");
        return new ColorViewHolder(view);
    }

    public final OnColorSelectedListener getListener() {
        return listener;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
