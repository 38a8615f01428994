/*
 * Supplies six string keys through static getters and through an accessor Companion whose methods
 * forward to them, so both routes return identical strings. The six strings are distinct, so a
 * value stored under one key never collides with another. MainActivity reads
 * getStatusLanguageSelectKey through accessor and uses it as the Hawk key for the stored language
 * pair.
 */
package com.selsarix.sentence.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventKeys {
   private static final String guideLikeClickKey = "guide_like_click";
   private static final String guideEditClickKey = "guide_edit_click";
   private static final String guideRandomClickKey = "guide_random_click";
   private static final String guideBackgroundClickKey = "guide_background_click";
   private static final String guideShareClickKey = "guide_share_click";
   /**
    * Key of the comma-separated language pair MainActivity writes on first launch. Changing this
    * string would leave values already saved under the old one unread.
    */
   private static final String statusLanguageSelectKey = "status_language_select";
   /**
    * The single Companion instance; the null marker only selects the forwarding constructor.
    */
   public static final Companion accessor = new Companion((DefaultConstructorMarker)null);

   public static final String getGuideBackgroundClickKey() {
      return guideBackgroundClickKey;
   }

   public static final String getGuideEditClickKey() {
      return guideEditClickKey;
   }

   public static final String getGuideLikeClickKey() {
      return guideLikeClickKey;
   }

   public static final String getGuideRandomClickKey() {
      return guideRandomClickKey;
   }

   public static final String getGuideShareClickKey() {
      return guideShareClickKey;
   }

   public static final String getStatusLanguageSelectKey() {
      return statusLanguageSelectKey;
   }

   public static final class Companion {
      private Companion() {
      }

      public final String getGuideBackgroundClickKey() {
         return EventKeys.getGuideBackgroundClickKey();
      }

      public final String getGuideEditClickKey() {
         return EventKeys.getGuideEditClickKey();
      }

      public final String getGuideLikeClickKey() {
         return EventKeys.getGuideLikeClickKey();
      }

      public final String getGuideRandomClickKey() {
         return EventKeys.getGuideRandomClickKey();
      }

      public final String getGuideShareClickKey() {
         return EventKeys.getGuideShareClickKey();
      }

      public final String getStatusLanguageSelectKey() {
         return EventKeys.getStatusLanguageSelectKey();
      }

      /**
       * Ignores the marker and delegates to the private constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
