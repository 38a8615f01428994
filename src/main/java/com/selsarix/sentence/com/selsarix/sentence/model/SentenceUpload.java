/*
 * Mutable bean for one sentence pair, an English and a Vietnamese text, with its type number,
 * author, user and Facebook identifiers and two Firebase Timestamps. @Keep stops code shrinking
 * from removing or renaming the class and its members, so reflection that reads these getter and
 * setter names still finds them.
 */
package com.selsarix.sentence.com.selsarix.sentence.model;

import androidx.annotation.Keep;

import com.google.firebase.Timestamp;

import java.util.Date;

@Keep
public final class SentenceUpload {
   /**
    * String fields start as empty strings rather than null, so a fresh instance has no null text
    * until a setter passes one.
    */
   private String firebaseId = "";
   private String english = "";
   private String vietnamese = "";
   /**
    * Plain int, so an unset type reads as 0.
    */
   private int type;
   private String author = "";
   private String userId = "";
   private String facebookId = "";
   private Timestamp createdTime;
   private Timestamp updateTime;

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

   public final String getUserId() {
      return this.userId;
   }

   public final void setUserId(String userId) {
      this.userId = userId;
   }

   public final String getFacebookId() {
      return this.facebookId;
   }

   public final void setFacebookId(String facebookId) {
      this.facebookId = facebookId;
   }

   public final Timestamp getCreatedTime() {
      return this.createdTime;
   }

   public final void setCreatedTime(Timestamp createdTime) {
      this.createdTime = createdTime;
   }

   public final Timestamp getUpdateTime() {
      return this.updateTime;
   }

   public final void setUpdateTime(Timestamp updateTime) {
      this.updateTime = updateTime;
   }

   /**
    * Both timestamps are set to the same Timestamp taken once at construction, so a new upload's
    * created and updated times are equal until a setter changes one.
    */
   public SentenceUpload() {
      Timestamp now = new Timestamp(new Date());
      this.updateTime = now;
      this.createdTime = now;
   }

   @Override
   public String toString() {
      // Only the two texts appear, for example "textEng : Hello - Xin chào ".
      return "textEng : " + this.english + " - " + this.vietnamese + " ";
   }
}
