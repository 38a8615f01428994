/*
 * Exposes the paged sentence stream as LiveData. It is built once for each view model from a Pager
 * over the repository's paging source.
 */
package com.selsarix.sentence.ui.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.selsarix.sentence.db.repository.SentenceRepository;
import com.selsarix.sentence.model.Sentence;
import com.selsarix.sentence.util.AppConstants;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

public final class SentenceViewModel extends ViewModel {
   private final LiveData<PagingData<Sentence>> sentences;

   /**
    * The third and sixth config arguments are the defaults (placeholders on, no jump threshold).
    */
   public SentenceViewModel(SentenceRepository repository) {
      // The pager loads pages of 10, fetches ahead when within 30 items of an edge, loads 10 at
      // first, and caps items kept at the AppConstants size. Paging throws unless that cap is at
      // least 10 + 2 × 30 = 70. The null initial key lets the source pick the first page.
      super();
      // Paged sentences, cached in this view model's scope
      Pager<Integer, Sentence> pager = new Pager<>(
              new PagingConfig(10, 30, true, 10, (int) AppConstants.accessor.getPagingMaxSize(), Integer.MIN_VALUE),
              null,
              new SentencePagingSourceFactory(repository));
      // cachedIn keeps the loaded pages in viewModelScope, so observers after a configuration
      // change reuse them instead of reloading. The cache ends when the view model is cleared.
      this.sentences = PagingLiveData.cachedIn(PagingLiveData.getLiveData(pager), ViewModelKt.getViewModelScope(this));
   }

   public final LiveData<PagingData<Sentence>> getSentences() {
      return this.sentences;
   }
}
