/*
 * A text view that paints a rounded, semi-transparent rectangle behind its text. The paint starts
 * with the bg_tv_color resource at alpha 100 and a corner radius of 50. The public setters change
 * the color, alpha or radius and invalidate, so the next onDraw repaints. onSizeChanged stores the
 * size the rectangle covers.
 */
package com.selsarix.sentence.ui.customview.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.selsarix.sentence.three.R;

import androidx.core.content.ContextCompat;

public final class TextBackground extends AppCompatTextView {
   private float roundRadius;
   private Paint paint = new Paint();
   private int width;
   private int height;

   public TextBackground(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   private final void drawBackground(Canvas canvas) {
      // Covers the full view bounds, ignoring padding, and uses the same corner radius on both
      // axes.
      canvas.drawRoundRect(0.0F, 0.0F, (float)this.width, (float)this.height, this.roundRadius, this.roundRadius, this.paint);
   }

   public final int getBgAlpha() {
      return this.paint.getAlpha();
   }

   public final int getBgColor() {
      return this.paint.getColor();
   }

   public final float getCurrentRound() {
      return this.roundRadius;
   }

   protected void onDraw(Canvas canvas) {
      if (canvas != null) {
         this.drawBackground(canvas);
      }

      // Called after the rectangle is painted, so the text is drawn on top of it.
      super.onDraw(canvas);
   }

   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      this.width = w;
      this.height = h;
   }

   /**
    * Paint.setColor also replaces the alpha with the color's own alpha, so call this after
    * setBgColor if the alpha must survive.
    */
   public final void setBgAlpha(int alpha) {
      this.paint.setAlpha(alpha);
      this.invalidate();
   }

   public final void setBgColor(int color) {
      this.paint.setColor(color);
      this.invalidate();
   }

   public final void setCurrentRound(float round) {
      this.roundRadius = round;
      this.invalidate();
   }

   public TextBackground(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.paint.setStrokeWidth(10.0F);
      this.paint.setColor(ContextCompat.getColor(this.getContext(), R.color.bg_tv_color));
      // Applied after setColor for that reason; 100 out of 255 is about 39% opaque.
      this.paint.setAlpha(100);
      this.setCurrentRound(50.0F);
   }

}
