// Stand-in for FABsMenu's FABsMenu (me.jahirfiquitiva:FABsMenu, not served): a vertical menu whose items (the
// children of the layout; each TitleFAB with its title label) show and hide under a "more" button at the bottom.
package jahirfiquitiva.libs.fabsmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class FABsMenu extends LinearLayout {
    private final FloatingActionButton menuButton;
    private final List<View> items = new ArrayList<>();
    private FABsMenuListener menuListener;
    private boolean expanded;

    public FABsMenu(Context context) {
        this(context, null);
    }

    public FABsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        menuButton = new FloatingActionButton(context);
        menuButton.setImageResource(android.R.drawable.ic_input_add);
        menuButton.setOnClickListener(v -> toggle());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            if (item instanceof TitleFAB && ((TitleFAB) item).getTitle() != null) {
                // A titled button goes into a row with its label on the left.
                TitleFAB button = (TitleFAB) item;
                removeViewAt(i);
                LinearLayout row = new LinearLayout(getContext());
                row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                row.addView(button.getLabelView());
                row.addView(button);
                addView(row, i, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                item = row;
            }
            item.setVisibility(GONE);
            items.add(item);
        }
        addView(menuButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMenuListener(FABsMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        if (expanded) return;
        expanded = true;
        for (View item : items) item.setVisibility(VISIBLE);
        if (menuListener != null) menuListener.onMenuExpanded(this);
    }

    public void collapse() {
        if (!expanded) return;
        expanded = false;
        for (View item : items) item.setVisibility(GONE);
        if (menuListener != null) menuListener.onMenuCollapsed(this);
    }

    public void toggle() {
        if (expanded) collapse();
        else expand();
    }

    /** Shows the menu (its "more" button) again, e.g. after a list scrolled it away. */
    public void show() {
        setVisibility(VISIBLE);
        menuButton.show();
    }

    /** Scrolling the list down closes the menu and hides its button; scrolling up shows it. */
    public void attachToRecyclerView(@NonNull RecyclerView rv) {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    collapse();
                    menuButton.hide();
                } else {
                    menuButton.show();
                }
            }
        });
    }
}
