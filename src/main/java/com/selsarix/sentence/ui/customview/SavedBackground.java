/*
 * Fills the view with a vertical gradient between two colors that drift slowly through RGB space.
 * Two ColorState objects start with random channel values. Every frame of an endless ValueAnimator
 * moves each channel of both colors by one, turning back at 0 and 255, and then invalidates so
 * onDraw rebuilds the gradient from the current colors. onSizeChanged records the area the
 * gradient covers. The animator starts in initialize, starts again on attach and is cancelled on
 * detach.
 */
package com.selsarix.sentence.ui.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SavedBackground extends View implements ValueAnimator.AnimatorUpdateListener{

    /**
     * Source of the starting channel values and of the values drawn in onSizeChanged.
     */
    Random random = new Random();
    private ValueAnimator animator;
    private int width, height;

    // Create some instances that store our color states...
    ColorState colorA;
    ColorState colorB;

    // My internal paint object
    private Paint paint;

    public SavedBackground(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    private void drawGradient(Canvas canvas) {

        // Construct the gradient
        int[] colors = new int[2];
        colors[0] = Color.rgb(colorA.red, colorA.green, colorA.blue);
        colors[1] = Color.rgb(colorB.red, colorB.green, colorB.blue);
        // The gradient runs down the vertical center line, with colorA at y = 0 and colorB at y =
        // height; CLAMP holds the end colors past either end. A new shader is built on every draw.
        Shader shader = new LinearGradient(width / 2, 0, width / 2, height, colors, null, Shader.TileMode.CLAMP);

        // Assign the gradient to the paint
        paint.setShader(shader);

        // Draw on our canvas
        canvas.drawRect(0, 0, width, height, paint);
    }

    // Create a color state object to help us create/store our color states
    private class ColorState {

        /**
         * Direction of each channel: true moves it up by one per step, false moves it down.
         */
        boolean redRising;
        boolean greenRising;
        boolean blueRising;

        /**
         * Channel values; the starting range and advanceColor keep them within 0 to 255, which
         * Color.rgb expects.
         */
        int red;
        int green;
        int blue;
    }

    // Steps each channel by one, reversing direction at 0 and 255
    private void advanceColor(ColorState color) {

        // A channel at 255 turns to falling and becomes 254, and one at 0 turns to rising and
        // becomes 1. Between those values it keeps its direction, so each channel sweeps 0 to 255
        // and back, one unit per frame.
        if (color.red >= 255) {
            color.redRising = false;
        } else if (color.red <= 0) {
            color.redRising = true;
        }

        color.red = color.redRising ? (color.red + 1) : (color.red - 1);

        if (color.green >= 255) {

            color.greenRising = false;
        } else if (color.green <= 0) {

            color.greenRising = true;
        }

        color.green = color.greenRising ? (color.green + 1) : (color.green - 1);

        if (color.blue >= 255) {

            color.blueRising = false;
        } else if (color.blue <= 0) {

            color.blueRising = true;
        }

        color.blue = color.blueRising ? (color.blue + 1) : (color.blue - 1);
    }

    private void initialize() {
        paint = new Paint();
        // The animated value is never used; the animator only provides a per-frame tick. Repeating
        // INFINITE times keeps it ticking past each 60-second cycle.
        animator =
                ValueAnimator.ofFloat(0, 1000);
        animator.addUpdateListener(this);
        animator.setDuration(60000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);

        colorA = new ColorState();
        colorB = new ColorState();

        // After these assignments, every direction flag is rising except colorB's green and blue,
        // which keep Java's default of false and so begin by falling.
        colorA.redRising = true;
        colorA.greenRising = true;
        colorA.blueRising = true;
        colorB.redRising = true;
        colorA.redRising = true;
        colorA.greenRising = true;
        colorA.blueRising = true;

        // nextInt(255) returns 0 to 254, so every channel starts below 255.
        colorA.red = random.nextInt(255);

        colorA.green = random.nextInt(255);
        colorA.blue = random.nextInt(255);
        colorB.red = random.nextInt(255);
        colorB.green = random.nextInt(255);
        colorB.blue = random.nextInt(255);

        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // Ignore the fraction, simply advance our color
        float fraction = (float) animation.getAnimatedValue();
        // Both colors move one step per frame, so how fast they change follows the display frame
        // rate, not the animator's duration.
        advanceColor(colorA);
        advanceColor(colorB);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGradient(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Read by drawGradient; until the first size change both are 0 and the drawn rectangle is
        // empty.
        width = w;
        height = h;

        // Random values drawn here are discarded; nextInt refuses a bound of 0
        if (width > 0 && height > 0) {
            random.nextInt(width);
            random.nextInt(height);
            random.nextInt(width);
            random.nextInt(height);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the color drift after onDetachedFromWindow cancelled it.
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped while detached, so the animator does not hold this view and its activity.
        animator.cancel();
        super.onDetachedFromWindow();
    }

}
