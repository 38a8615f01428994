package com.selsarix.sentence.ui.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import com.selsarix.sentence.db.repository.SentenceRepository;
import com.selsarix.sentence.model.Sentence;
import com.selsarix.sentence.util.AppConstants;

public final class SentenceViewModel extends ViewModel {
   private final LiveData<PagingData<Sentence>> sentences;

   /**
    * The third and sixth config arguments keep their defaults (placeholders on, no jump threshold).
    */
   public SentenceViewModel(SentenceRepository repository) {
      super();
      // Paged sentences, cached in this view model's scope
      Pager<Integer, Sentence> pager = new Pager<>(
              new PagingConfig(10, 30, true, 10, (int) AppConstants.accessor.getDelayMillis()),
              null,
              new SentencePagingSourceFactory(repository));
      this.sentences = PagingLiveData.cachedIn(PagingLiveData.getLiveData(pager), ViewModelKt.getViewModelScope(this));
   }

   public final LiveData<PagingData<Sentence>> getSentences() {
      return this.sentences;
   }
}
