package com.selsarix.sentence.ui.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o0;

import com.selsarix.sentence.db.repository.SentenceRepository;
import com.selsarix.sentence.model.Sentence;
import com.selsarix.sentence.util.AppConstants;

import d.q.p0;
import d.q.q0;
import d.q.t0;

public final class SentenceViewModel extends o0 {
   private final LiveData<q0<Sentence>> sentences;

   /**
    * Mask 36 (4 + 32) leaves the third and sixth config arguments at their defaults, so the false
    * and 0 there are ignored. The pager's mask 6 does the same for its two nulls.
    */
   public SentenceViewModel(SentenceRepository repository) {
      super();
      // Paged sentences, cached in this view model's scope
      d.q.o0<Integer, Sentence> pager = new d.q.o0<>(
              new p0(10, 30, false, 10, (int) AppConstants.accessor.getDelayMillis(), 0, 36, null),
              null,
              null,
              new SentencePagingSourceFactory(repository),
              6, null);
      this.sentences = t0.a(t0.b(pager), androidx.lifecycle.p0.a(this));
   }

   public final LiveData<q0<Sentence>> getSentences() {
      return this.sentences;
   }
}
