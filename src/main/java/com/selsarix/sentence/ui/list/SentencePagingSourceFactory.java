package com.selsarix.sentence.ui.list;

import com.selsarix.sentence.db.repository.SentenceRepository;
import com.selsarix.sentence.model.Sentence;

import d.q.u0;

import kotlin.y.c.n;

// Hands the pager a new paging source from the repository on each request
final class SentencePagingSourceFactory extends n<u0<Integer, Sentence>> implements kotlin.y.b.a<u0<Integer, Sentence>> {
   final SentenceRepository repository;

   SentencePagingSourceFactory(SentenceRepository repository) {
      super(0);
      this.repository = repository;
   }

   @Override
   public final u0<Integer, Sentence> b() {
      return this.repository.getAllSentencesPagingSource();
   }
}
