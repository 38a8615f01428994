/*
 * Spins its background drawable one full turn per second, without end, and reports a measured size
 * larger than the size its parent offers. The animator is built and started in the constructor,
 * started again on attach and cancelled on detach. The padding worked out during measurement is
 * kept in a field but only serves to enlarge the measured size.
 */
package com.selsarix.sentence.ui.customview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.selsarix.sentence.three.R;

import androidx.core.content.ContextCompat;

/**
 * A view whose background drawable spins continuously. It measures itself slightly larger than the size it is given.
 */
public class AKCircleRotate extends View {
    private int padding;
    private ObjectAnimator rotationAnimator;

    public AKCircleRotate(Context context, AttributeSet attrs) {
        super(context, attrs);
        startRotation();
    }

    /**
     * Takes one fortieth of the smaller side, using integer division: for 400 by 300 this gives
     * 300 / 40 = 7.
     */
    private int computePadding(int width, int height) {
        padding = Math.min(width, height) / 40;
        return padding;
    }

    private void startRotation() {
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_new_notify));
        // Animates the view's own rotation property from 0 to 360 degrees. With a linear
        // interpolator and RESTART, the jump from 360 back to 0 looks the same as no jump, so the
        // spin appears steady.
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", 0.0f, 360.0f);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only the size part of each spec is read; the mode is ignored, so even an unspecified
        // spec is treated as a hard size.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        padding = computePadding(parentWidth, parentHeight);
        // Adds the padding on both sides, so an offer of 400 by 300 becomes 414 by 314.
        setMeasuredDimension(parentWidth + (padding * 2), parentHeight + (padding * 2));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the spin after onDetachedFromWindow cancelled it.
        rotationAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped while detached, so the animator does not hold this view and its activity.
        rotationAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
