/*
 * Keeps a picture-sample repository for a view model tied to the Application. The constructor
 * requires both arguments to be non-null, stores the repository and calls its getSamples once.
 * Neither that result nor the lazy holder built after it is kept.
 */
package com.selsarix.sentence.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.selsarix.sentence.db.repository.PictureSampleRepository;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class PictureSampleViewModel extends AndroidViewModel {
   private final PictureSampleRepository repository;

   public PictureSampleViewModel(Application application, PictureSampleRepository repository) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
      repository.getSamples();
      LazyKt.lazy(MutableLiveDataFactory.INSTANCE);
   }
}
