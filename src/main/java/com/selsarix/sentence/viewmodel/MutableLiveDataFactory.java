package com.selsarix.sentence.viewmodel;

import androidx.lifecycle.d0;

import com.selsarix.sentence.model.PictureSample;

import kotlin.y.c.n;

/**
 * Singleton factory. Each call to b() returns a new, separate instance, so callers never share
 * state through it.
 */
final class MutableLiveDataFactory extends n<d0<PictureSample>> implements kotlin.y.b.a<d0<PictureSample>> {
   public static final MutableLiveDataFactory INSTANCE = new MutableLiveDataFactory();

   @Override
   public final d0<PictureSample> b() {
      return new d0<>();
   }

   MutableLiveDataFactory() {
      super(0);
   }
}
