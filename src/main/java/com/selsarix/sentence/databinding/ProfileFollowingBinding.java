/*
 * Binds the profile following layout through SwipeRefreshRecyclerBinding. The constructor maps
 * four views, hands the list, the refresh layout and the empty text to the base class, and keeps
 * the root ConstraintLayout. No view reads the ProfileViewModel, so binding passes only reset the
 * dirty flag.
 */
package com.selsarix.sentence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileViewModel;
import com.selsarix.sentence.three.R;

public class ProfileFollowingBinding extends SwipeRefreshRecyclerBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots: refresh layout 1, list 2, empty text 3. The root is slot 0, so the size of 4
        // given to mapBindings covers all of them.
        sViewsWithIds.put(R.id.profile_following_swipe_refresh, 1);
        sViewsWithIds.put(R.id.profile_following_rcy, 2);
        sViewsWithIds.put(R.id.profile_following_tv_empty, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileFollowingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileFollowingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list before the refresh layout, so slots 2 and 1 are passed in that
        // order. The empty text from slot 3 goes last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    /**
     * Sets 0x2 in place of the all-ones start value and schedules the pass that clears it.
     */
    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
     * The argument is dropped: no field keeps it and no rebind is requested.
     */
    public void setProfile(ProfileViewModel Profile) {
        // nothing in this layout is bound to the variable
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, which is all that hasPendingBindings checks.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
