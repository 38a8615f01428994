package com.selsarix.sentence.viewmodel;

/**
 * Holds the load modes that ChangeTypeMaps maps to switch case indexes.
 */
public final class FirestoreViewModel {
   public enum LoadMode {
      LIST,
      SINGLE
   }
}
