/*
 * Gives the Pager a PagingSource from the repository on every invoke. The Pager calls it for the
 * first load and again after each invalidation.
 */
package com.selsarix.sentence.ui.list;

import com.selsarix.sentence.db.repository.SentenceRepository;
import com.selsarix.sentence.model.Sentence;

import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Hands the pager a new paging source from the repository on each request
final class SentencePagingSourceFactory extends Lambda<PagingSource<Integer, Sentence>> implements Function0<PagingSource<Integer, Sentence>> {
   final SentenceRepository repository;

   SentencePagingSourceFactory(SentenceRepository repository) {
      // The arity passed to Lambda is 0 because invoke takes no arguments.
      super(0);
      this.repository = repository;
   }

   @Override
   public final PagingSource<Integer, Sentence> invoke() {
      return this.repository.getAllSentencesPagingSource();
   }
}
