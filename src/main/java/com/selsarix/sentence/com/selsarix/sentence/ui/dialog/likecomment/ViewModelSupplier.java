/*
 * Zero-argument Kotlin function that, when invoked, fetches the UserLikeViewModel through Koin
 * from the given owner's ViewModelStore, with an optional qualifier and parameter supplier. Handed
 * to a lazy holder, it defers creating the view model until first use.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelSupplier extends Lambda implements Function0 {
   final LifecycleOwner owner;
   final Qualifier qualifier;
   final Function0 parameters;

   public ViewModelSupplier(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
      // Arity 0 marks this as a function with no arguments.
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final ViewModel invoke() {
      // The owner must also be a ViewModelStoreOwner or this cast fails; the same store returns
      // the same instance on repeated calls.
      return ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner)this.owner, this.qualifier, null, Reflection.getOrCreateKotlinClass(UserLikeViewModel.class), this.parameters);
   }
}
