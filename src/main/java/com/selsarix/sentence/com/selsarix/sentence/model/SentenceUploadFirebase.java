/*
 * Mutable bean for a sentence pair with a local numeric id, a Firebase id, type, author, time and
 * like data; unlike the upload bean it holds no Timestamps. Its members survive code shrinking
 * because of @Keep.
 */
package com.selsarix.sentence.com.selsarix.sentence.model;

import androidx.annotation.Keep;

@Keep
public final class SentenceUploadFirebase {
   /**
    * Boxed Integer, so the id can be null before one is assigned; the other numbers default to 0
    * and false.
    */
   private Integer id;
   private String firebaseId = "";
   private String english = "";
   private String vietnamese = "";
   private int type;
   private String author = "";
   private int time;
   private int likeTotal;
   /**
    * The accessors are named isLike and setLike, so bean-style tools see a property called like.
    */
   private boolean isLike;

   public final Integer getId() {
      return this.id;
   }

   public final void setId(Integer id) {
      this.id = id;
   }

   public final String getFirebaseId() {
      return this.firebaseId;
   }

   public final void setFirebaseId(String firebaseId) {
      this.firebaseId = firebaseId;
   }

   public final String getEnglish() {
      return this.english;
   }

   public final void setEnglish(String english) {
      this.english = english;
   }

   public final String getVietnamese() {
      return this.vietnamese;
   }

   public final void setVietnamese(String vietnamese) {
      this.vietnamese = vietnamese;
   }

   public final int getType() {
      return this.type;
   }

   public final void setType(int type) {
      this.type = type;
   }

   public final String getAuthor() {
      return this.author;
   }

   public final void setAuthor(String author) {
      this.author = author;
   }

   public final int getTime() {
      return this.time;
   }

   public final void setTime(int time) {
      this.time = time;
   }

   public final int getLikeTotal() {
      return this.likeTotal;
   }

   public final void setLikeTotal(int likeTotal) {
      this.likeTotal = likeTotal;
   }

   public final boolean isLike() {
      return this.isLike;
   }

   public final void setLike(boolean isLike) {
      this.isLike = isLike;
   }

   @Override
   public String toString() {
      // An unset id prints as "id : null".
      return "id : " + this.id + " - firebaseId : " + this.firebaseId + " - textEng : " + this.english + " - " + this.vietnamese + " ";
   }
}
