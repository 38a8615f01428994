/*
 * Holds the share screen's single navigation argument, the path of the image to share, and
 * rebuilds it from a Bundle. fromBundle reads the pathImageShare key, uses a single space when the
 * key is absent, and rejects a null value stored under the key. The mask constructor and the
 * no-argument constructor follow Kotlin's default-argument pattern, where bit 0 of the mask
 * selects the same single-space default. Equality, hashing and toString depend only on the path.
 */
package com.selsarix.sentence.ui.share;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareFragmentArgs implements NavArgs {
   /**
    * Single static instance through which the static fromBundle delegates.
    */
   public static final com.selsarix.sentence.ui.share.ShareFragmentArgs.Companion Companion = new com.selsarix.sentence.ui.share.ShareFragmentArgs.Companion((DefaultConstructorMarker)null);
   private final String pathImageShare;

   public ShareFragmentArgs(String pathImageShare) {
      // Rejects a null path, so every instance holds a non-null path.
      Intrinsics.checkNotNullParameter(pathImageShare, "pathImageShare");
      this.pathImageShare = pathImageShare;
   }

   public final String getPathImageShare() {
      return this.pathImageShare;
   }

   // Falls back to " " when bit 0 of the mask is set
   public ShareFragmentArgs(String pathImageShare, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? " " : pathImageShare);
   }

   public ShareFragmentArgs() {
      // Mask 1 selects the default, so the null passed here is never used and the path becomes "
      // ".
      this(null, 1, null);
   }

   public static final com.selsarix.sentence.ui.share.ShareFragmentArgs fromBundle(Bundle bundle) {
      return Companion.fromBundle(bundle);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof com.selsarix.sentence.ui.share.ShareFragmentArgs) {
            com.selsarix.sentence.ui.share.ShareFragmentArgs args = (com.selsarix.sentence.ui.share.ShareFragmentArgs)other;
            // Two instances are equal exactly when their path strings are equal.
            if (Intrinsics.areEqual(this.pathImageShare, args.pathImageShare)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Matches equals, since equal paths give equal hashes.
    */
   public int hashCode() {
      String path = this.pathImageShare;
      int hash;
      if (path != null) {
         hash = path.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ShareFragmentArgs(pathImageShare=");
      builder.append(this.pathImageShare);
      builder.append(")");
      return builder.toString();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final com.selsarix.sentence.ui.share.ShareFragmentArgs fromBundle(Bundle bundle) {
         Intrinsics.checkNotNullParameter(bundle, "bundle");
         // Set before reading so the bundle unparcels its contents with this class's loader.
         bundle.setClassLoader(com.selsarix.sentence.ui.share.ShareFragmentArgs.class.getClassLoader());
         String path;
         // An empty Bundle yields " ", and a Bundle mapping pathImageShare to "/a.jpg" yields
         // "/a.jpg". A key that is present with a null value throws IllegalArgumentException.
         if (bundle.containsKey("pathImageShare")) {
            path = bundle.getString("pathImageShare");
            if (path == null) {
               throw new IllegalArgumentException("Argument \"pathImageShare\" is marked as non-null but was passed a null value.");
            }
         } else {
            path = " ";
         }

         return new com.selsarix.sentence.ui.share.ShareFragmentArgs(path);
      }
   }
}
