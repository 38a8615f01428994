/*
 * Binds the user list layout. The constructor maps three views, gives the list and the refresh
 * layout to SwipeListBaseBinding, and keeps the root ConstraintLayout. No variables or LiveData
 * are involved, so each binding pass only clears mDirtyFlags.
 */
package com.selsarix.sentence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selsarix.sentence.three.R;

public class UserListBinding extends SwipeListBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The refresh layout is in slot 1 and the list in slot 2. Slot 0 is the root, hence the
        // size of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.user_swipe_refresh, 1);
        sViewsWithIds.put(R.id.user_rcy, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects the list first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    /**
     * 0x1 is the only bit used here; it keeps hasPendingBindings true until the first pass runs.
     */
    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no observer slots (the count is 0), so this is never asked for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
