/*
 * Holds an int code, a name and two optional message strings, filled through the default
 * constructor and the setters. Code starts at 0 and name at the empty string, and setName rejects
 * null. Both message fields start null, and their setters accept null.
 */
package com.selsarix.sentence.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Version {
   private String messageEn;
   private String messageVn;
   private int code;
   private String name = "";

   public final int getCode() {
      return this.code;
   }

   public final String getMessageEn() {
      return this.messageEn;
   }

   public final String getMessageVn() {
      return this.messageVn;
   }

   public final String getName() {
      return this.name;
   }

   public final void setCode(int code) {
      this.code = code;
   }

   public final void setMessageEn(String messageEn) {
      this.messageEn = messageEn;
   }

   public final void setMessageVn(String messageVn) {
      this.messageVn = messageVn;
   }

   public final void setName(String name) {
      Intrinsics.checkNotNullParameter(name, "<set-?>");
      this.name = name;
   }
}
