/*
 * Abstract Drawable base that disables hotspots and theming and gives subclasses tint helpers.
 * createTintFilter builds a color filter from a ColorStateList and mode for the current state.
 * parseTintMode converts integer mode codes, and obtainAttributes reads attributes with or without
 * a theme.
 */
package is.vallelor.library.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public abstract class TintAwareDrawable extends Drawable {

	@Override
	public void setHotspot(float x, float y) {
	}

	@Override
	public void setHotspotBounds(int left, int top, int right, int bottom) {
	}

	@Override
	public void getHotspotBounds(Rect outRect) {
		// Since the hotspot setters ignore their input, the hotspot area is reported as the whole
		// current bounds.
		outRect.set(getBounds());
	}

	/**
	 * Package-private, so getLayoutDirection returns 0 unless code in this package assigns it.
	 */
	int layoutDirection;

	@Override
	public boolean canApplyTheme() {
		return false; // We don't support theming
	}

	@Override
	public int getLayoutDirection() {
		return layoutDirection;
	}

	public static abstract class TintState extends ConstantState {
		@Override
		public boolean canApplyTheme() {
			return false; // We don't support theming
		}
	}

	PorterDuffColorFilter createTintFilter(PorterDuffColorFilter tintFilter,
			ColorStateList tint, PorterDuff.Mode tintMode) {
		if (tint == null || tintMode == null) {
			return null;
		}
		// Uses the color matching the current state set, falling back to fully transparent when no
		// entry matches.
		final int color = tint.getColorForState(getState(), Color.TRANSPARENT);
		return new PorterDuffColorFilter(color, tintMode);
	}

	// Maps the integer tint mode attribute values to PorterDuff modes.
	public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
		// For example, 5 gives SRC_IN, while 4 or any other unlisted code returns defaultMode,
		// which may be null.
		switch (value) {
			case 3:
				return PorterDuff.Mode.SRC_OVER;
			case 5:
				return PorterDuff.Mode.SRC_IN;
			case 9:
				return PorterDuff.Mode.SRC_ATOP;
			case 14:
				return PorterDuff.Mode.MULTIPLY;
			case 15:
				return PorterDuff.Mode.SCREEN;
			case 16:
				return PorterDuff.Mode.ADD;
			default:
				return defaultMode;
		}
	}

	protected static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
		// Without a theme, values come only from the set. With one, theme values can fill in, with
		// no default style attribute or resource.
		return theme == null ? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
	}
}
