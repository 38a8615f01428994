/*
 * Shows a list of typefaces. Each row draws the same sample text in its font, with a one-based
 * index beside it. setFonts replaces the adapter's own list and triggers a full rebind.
 * onBindViewHolder reads the font at the position, fills the row and attaches a click handler that
 * reports that font to the FontListener.
 */
package com.selsarix.sentence.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.three.R;

import java.util.ArrayList;
import java.util.List;

public final class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    private Context context;

    private List<Typeface> fonts;

    private final LayoutInflater inflater;

    private final FontListener listener;

    private String sampleText;

    public FontAdapter(Context context, String sampleText, FontListener listener) {
        super();
        this.context = context;
        this.sampleText = sampleText;
        this.listener = listener;
        this.fonts = new ArrayList<Typeface>();
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * The index label is one-based, so position 0 shows "1" and position 4 shows "5". Both text
     * views are set on every bind because holders are recycled between positions.
     */
    private final void bindFontItem(Typeface font, FontHolder holder, int position) {
        View view = holder.itemView;
        TextView textView = (TextView) view.findViewById(ResourceIds.edit_select_font_tv_title);
        textView.setTypeface(font);
        TextView indexView = view.findViewById(ResourceIds.edit_select_font_tv_index);
        indexView.setText(String.valueOf(position + 1));
        textView.setText(sampleText);
    }

    /**
     * The handler is replaced on each bind, so a recycled holder reports the font of the position
     * it was last bound to.
     */
    private final void bindItemClick(Typeface font, FontHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getListener().onFontSelected(font);
            }
        });
    }

    public final FontListener getListener() {
        return this.listener;
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        final Typeface font = fonts.get(position);
        bindFontItem(font, holder, position);
        bindItemClick(font, holder);
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.layout_select_font_item, parent, false);
        return new FontHolder(itemView);
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * are not seen until setFonts runs again. An empty list gives zero rows.
     */
    public final void setFonts(List<? extends Typeface> items) {
        this.fonts.clear();
        this.fonts.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    public final class FontHolder extends RecyclerView.ViewHolder {

        public FontHolder(View itemView) {
            super(itemView);
        }
    }

    public interface FontListener {
        void onFontSelected(Typeface typeface);
    }
}
