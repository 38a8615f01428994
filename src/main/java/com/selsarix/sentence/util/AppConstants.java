/*
 * Holds fixed app values as private static constants behind static getters: the name, the language
 * code, the work name, the guide repeat limit and the paging cap. The accessor Companion forwards
 * each call to the matching static getter, so AppConstants.accessor.getLanguageCode() and
 * AppConstants.getLanguageCode() return the same value. MainActivity reads the language code this
 * way to build its stored language pair.
 */
package com.selsarix.sentence.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppConstants {
   private static final String appName = "example_sentence";
   /**
    * The limit of a guide's tap counter up to which its toast shows, kept as an int.
    */
   private static final int guideRepeatCount = 3;
   /**
    * MainActivity joins this with English's code into "vi,en" and stores it under the
    * status-language key.
    */
   private static final String languageCode = "vi";
   private static final String notificationWorkName = "notification_workmanager_repeat";
   /**
    * The most items a paged list keeps, kept as a long.
    */
   private static final long pagingMaxSize = 100L;
   /**
    * The only Companion created here; the marker argument carries no data.
    */
   public static final Companion accessor = new Companion((DefaultConstructorMarker)null);

   public static final String getAppName() {
      return appName;
   }

   public static final int getGuideRepeatCount() {
      return guideRepeatCount;
   }

   public static final String getLanguageCode() {
      return languageCode;
   }

   public static final String getNotificationWorkName() {
      return notificationWorkName;
   }

   public static final long getPagingMaxSize() {
      return pagingMaxSize;
   }

   public static final class Companion {
      private Companion() {
      }

      public final String getAppName() {
         return AppConstants.getAppName();
      }

      public final int getGuideRepeatCount() {
         return AppConstants.getGuideRepeatCount();
      }

      public final String getLanguageCode() {
         return AppConstants.getLanguageCode();
      }

      public final String getNotificationWorkName() {
         return AppConstants.getNotificationWorkName();
      }

      public final long getPagingMaxSize() {
         return AppConstants.getPagingMaxSize();
      }

      /**
       * Ignores the marker and runs the private constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
