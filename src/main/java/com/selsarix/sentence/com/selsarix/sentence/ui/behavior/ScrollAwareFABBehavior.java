/*
 * CoordinatorLayout behavior for a floating action button that hides the button when the content
 * consumes a downward scroll and shows it again on an upward one. It accepts vertical nested
 * scrolls first so that the scroll callbacks reach it at all.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import timber.log.Timber;

public final class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                       View directTargetChild, View target,
                                       int axes, int type) {
        // Claiming every vertical nested scroll is what makes onNestedScroll fire for this button;
        // without it the base behavior alone decides.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type, int[] consumed) {
        // The base behavior runs first; the visibility toggle below only adds to it.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, type, consumed);

        Timber.d("exampledev nested scroll ");
        // Positive dyConsumed means content scrolled toward its end; INVISIBLE keeps the button's
        // layout space, so nothing shifts when it disappears.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.setVisibility(View.INVISIBLE);
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            // Any upward consumed scroll brings a hidden button back, whether it was INVISIBLE or
            // GONE.
            child.setVisibility(View.VISIBLE);
        }
    }
}
