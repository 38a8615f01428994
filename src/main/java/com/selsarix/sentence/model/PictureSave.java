/*
 * Holds a saved picture's path, an int id and a long creation time. @Keep stops them from being
 * stripped or renamed. The path must be non-null in the constructor and in the setter, and the id
 * starts at 0 until it is set separately. The masked constructor ignores its marker and forwards
 * to the two-argument constructor, choosing the time from the mask.
 */
package com.selsarix.sentence.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class PictureSave {
   private int id;
   private String picPath;
   private long timeCreated;

   public PictureSave(String picPath, long timeCreated) {
      Intrinsics.checkNotNullParameter(picPath, "picPath");
      this.picPath = picPath;
      this.timeCreated = timeCreated;
   }

   // Defaults timeCreated to 0 when bit 2 of the mask is set.
   public PictureSave(String picPath, long timeCreated, int mask, DefaultConstructorMarker marker) {
      // Example: a mask of 2 gives timeCreated 0 whatever value was passed, while a mask of 0
      // keeps the passed value. No other mask bit is tested, so other bits have no effect.
      this(picPath, (mask & 2) != 0 ? 0L : timeCreated);
   }

   public final int getId() {
      return this.id;
   }

   public final String getPicPath() {
      return this.picPath;
   }

   public final long getTimeCreated() {
      return this.timeCreated;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setPicPath(String picPath) {
      Intrinsics.checkNotNullParameter(picPath, "<set-?>");
      this.picPath = picPath;
   }

   public final void setTimeCreated(long timeCreated) {
      this.timeCreated = timeCreated;
   }
}
