/*
 * Sets an ImageView's icon from a like flag: true loads the liked vector drawable and false the
 * unliked one. Both come from the view's own resources, with no theme.
 */
package com.selsarix.sentence.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.selsarix.sentence.three.R;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public final class LikeIconBinder {
   public static final void setLikeIcon(ImageView view, boolean like) {
      Intrinsics.checkNotNullParameter(view, "view");
      final Drawable drawable;
      if (like) {
         drawable = VectorDrawableCompat.create(view.getResources(), R.drawable.ic_liked, null);
      } else {
         drawable = VectorDrawableCompat.create(view.getResources(), R.drawable.ic_unlike, null);
      }

      // VectorDrawableCompat.create returns null when the resource fails to load, and that clears
      // the image rather than throwing.
      view.setImageDrawable(drawable);
   }
}
