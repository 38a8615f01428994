package com.selsarix.sentence.ui.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.selsarix.sentence.model.Sentence;

import java.util.List;
import java.util.Objects;

/**
 * Tells DiffUtil how a sentence list changed. Items are matched by getId, and matched pairs are
 * then compared with equals to decide whether a row must be rebound.
 */
public final class SentenceDiffCallback extends DiffUtil.Callback {

    private final List<Sentence> newList;

    private final List<Sentence> oldList;

    public SentenceDiffCallback(List<Sentence> oldList, List<Sentence> newList) {
        super();
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Objects.equals treats two null ids as equal, so two sentences without ids count as the
        // same item.
        return Objects.equals(oldList.get(oldPosition).getId(), newList.get(newPosition).getId());
    }
    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Relies on Sentence.equals: if it falls back to identity, every new object counts as
        // changed and is rebound.
        return Objects.equals(oldList.get(oldPosition), newList.get(newPosition));
    }

}
