/*
 * Lookup tables built once in the static block: each array index is an enum ordinal, and the value
 * is a case number starting at 1. For example, MODIFIED maps to 2, and any constant given no
 * number reads 0.
 */
package com.selsarix.sentence.viewmodel;

import com.google.firebase.firestore.DocumentChange;

// Maps enum ordinals to switch case indexes.
public final class ChangeTypeMaps {
   public static final int[] documentChangeTypeCases = new int[DocumentChange.Type.values().length];
   public static final int[] loadModeCases;

   static {
      documentChangeTypeCases[DocumentChange.Type.ADDED.ordinal()] = 1;
      documentChangeTypeCases[DocumentChange.Type.MODIFIED.ordinal()] = 2;
      documentChangeTypeCases[DocumentChange.Type.REMOVED.ordinal()] = 3;
      loadModeCases = new int[FirestoreViewModel.LoadMode.values().length];
      loadModeCases[FirestoreViewModel.LoadMode.LIST.ordinal()] = 1;
      loadModeCases[FirestoreViewModel.LoadMode.SINGLE.ordinal()] = 2;
   }
}
