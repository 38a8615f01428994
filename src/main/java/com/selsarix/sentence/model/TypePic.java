/*
 * Pairs an int type with a non-null name, both mutable. The name is checked against null in the
 * constructor and in setName, while any int is accepted as the type.
 */
package com.selsarix.sentence.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class TypePic {
   private int type;
   private String name;

   public TypePic(int type, String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      this.type = type;
      this.name = name;
   }

   public final String getName() {
      return this.name;
   }

   public final int getType() {
      return this.type;
   }

   public final void setName(String name) {
      Intrinsics.checkNotNullParameter(name, "<set-?>");
      this.name = name;
   }

   public final void setType(int type) {
      this.type = type;
   }
}
