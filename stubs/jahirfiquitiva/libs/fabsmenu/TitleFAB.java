// Stand-in for FABsMenu's TitleFAB (me.jahirfiquitiva:FABsMenu, not served): a floating action button with a
// title label beside it (the title is the view's contentDescription); a tap on the label taps the button.
package jahirfiquitiva.libs.fabsmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TitleFAB extends FloatingActionButton {
    private TextView labelView;
    private int titleBackgroundColor = Color.WHITE;

    public TitleFAB(Context context) {
        super(context);
    }

    public TitleFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleFAB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getTitle() {
        // This stub takes the title only from contentDescription; the library also reads a title
        // attribute from the layout.
        CharSequence title = getContentDescription();
        return title == null || title.length() == 0 ? null : title.toString();
    }

    /** The label FABsMenu shows beside this button, made on first use. */
    TextView getLabelView() {
        if (labelView == null) {
            labelView = new TextView(getContext());
            labelView.setText(getTitle());
            // This stub fixes the label text colour to black, while the library lets it be set.
            labelView.setTextColor(Color.BLACK);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
            labelView.setPadding(padding * 2, padding, padding * 2, padding);
            labelView.setOnClickListener(v -> performClick());
            applyTitleBackground();
        }
        return labelView;
    }

    public int getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public void setTitleBackgroundColor(int color) {
        titleBackgroundColor = color;
        applyTitleBackground();
    }

    private void applyTitleBackground() {
        if (labelView == null) return;
        GradientDrawable background = new GradientDrawable();
        background.setColor(titleBackgroundColor);
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        labelView.setBackground(background);
    }
}
