package com.selsarix.sentence.model;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the two lists it is given. They should not change while a diff is being computed.
 */
public final class SentenceDiffCallback extends DiffUtil.Callback {
   private final List<Sentence> newList;
   private final List<Sentence> oldList;

   @Override
   public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      // Content equality is Sentence.equals: the texts, the like flag, the like total and the
      // comment count. A change to any of them triggers a rebind.
      return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
   }

   @Override
   public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      // Identity is the id alone, compared through Intrinsics.areEqual.
      return Intrinsics.areEqual(this.oldList.get(oldItemPosition).getId(), this.newList.get(newItemPosition).getId());
   }

   public final List<Sentence> getNewList() {
      return this.newList;
   }

   @Override
   public int getNewListSize() {
      return this.newList.size();
   }

   public final List<Sentence> getOldList() {
      return this.oldList;
   }

   @Override
   public int getOldListSize() {
      return this.oldList.size();
   }

   public SentenceDiffCallback(List<Sentence> oldList, List<Sentence> newList) {
      Intrinsics.checkNotNullParameter(oldList, "oldList");
      Intrinsics.checkNotNullParameter(newList, "newList");
      this.oldList = oldList;
      this.newList = newList;
   }
}
