/*
 * Holds a picture path with an int id; the id stays 0 until setId is called. The path must be
 * non-null both at construction and through setPicPath, and each check throws on null.
 */
package com.selsarix.sentence.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class PictureSample {
   private int id;
   private String picPath;

   public PictureSample(String picPath) {
      Intrinsics.checkNotNullParameter(picPath, "picPath");
      this.picPath = picPath;
   }

   public final int getId() {
      return this.id;
   }

   public final String getPicPath() {
      return this.picPath;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setPicPath(String picPath) {
      Intrinsics.checkNotNullParameter(picPath, "<set-?>");
      this.picPath = picPath;
   }
}
