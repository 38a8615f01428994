package com.selsarix.sentence.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selsarix.sentence.model.PictureSample;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton factory. Each call to invoke() returns a new, separate instance, so callers never share
 * state through it.
 */
final class MutableLiveDataFactory extends Lambda<MutableLiveData<PictureSample>> implements Function0<MutableLiveData<PictureSample>> {
   public static final MutableLiveDataFactory INSTANCE = new MutableLiveDataFactory();

   @Override
   public final MutableLiveData<PictureSample> invoke() {
      return new MutableLiveData<>();
   }

   MutableLiveDataFactory() {
      super(0);
   }
}
