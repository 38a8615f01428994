/*
 * Binds the rank screen's layout to a TabsPagerBinding by locating its root, tab layout, pager and
 * close image; it observes no data. Construction maps four views, passes them to the parent,
 * clears the root's binding tag and requests one rebind. executeBindings only clears the dirty
 * flag, so the binding never holds more than view references.
 */
package com.selsarix.sentence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selsarix.sentence.three.R;
import com.google.android.material.tabs.TabLayout;

public class RankFragmentBinding extends TabsPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Positions 1–3 are found by view id; position 0, the root, is found by its binding tag.
        sViewsWithIds.put(R.id.rank_tab_layout, 1);
        sViewsWithIds.put(R.id.rank_pager, 2);
        sViewsWithIds.put(R.id.rank_img_close, 3);
    }

    public RankFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given 0 observer slots, so no field ever registers and there is nothing to
        // react to.
        return false;
    }

    private RankFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's constructor, not the array positions: 0, 3, 2, 1.
        super(bindingComponent, root, 0
              , (ConstraintLayout) bindings[0], (ImageView) bindings[3], (ViewPager2) bindings[2], (TabLayout) bindings[1]
              );
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
}
