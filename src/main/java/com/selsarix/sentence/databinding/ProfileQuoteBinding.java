/*
 * Shows or hides the empty message of the profile quote list, based on the search count LiveData
 * of a ProfileViewModel. setProfile and count changes set bits in mDirtyFlags and request a
 * rebind. executeBindings reads the count and makes the message VISIBLE only when the count equals
 * zero, GONE otherwise. Each pass re-registers the count observer, so a new view model's LiveData
 * replaces the old one.
 */
package com.selsarix.sentence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileViewModel;
import com.selsarix.sentence.three.R;

public class ProfileQuoteBinding extends ProfileQuoteBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1, the empty text, is not listed. It is the one bound view, and the constructor
        // clears its tag after mapping.
        sViewsWithIds.put(R.id.user_like_swipe_refresh, 2);
        sViewsWithIds.put(R.id.profile_quote_rcy, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileQuoteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileQuoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observer slot 0, which is used for the search
        // count.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    /**
     * Bit 0x4 is the full-refresh bit. Together with 0x1 (count changed) and 0x2 (profile
     * replaced), it makes up the 0x7 mask that triggers the visibility update.
     */
    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
     * The model is stored before 0x2 is set, so the scheduled pass reads it. A null model
     * unregisters the count and leaves the message GONE.
     */
    @Override
    public void setProfile(ProfileViewModel Profile) {
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountChanged((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * A change of the count LiveData in slot 0 arrives with field id 0 and sets bit 0x1; other
     * field ids are ignored.
     */
    private boolean onCountChanged(LiveData<java.lang.Integer> liveData_count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean countEqualsZero = false;
        LiveData<java.lang.Integer> liveDataCount = null;
        int emptyTextVisibility = android.view.View.VISIBLE;
        java.lang.Integer countValue = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel profile = this.profile;
        if ((dirtyFlags & 0x7L) != 0) {


            if (profile != null) {
                liveDataCount = profile.getSearchCount();
            }
            // Runs before the value is read, so the observer follows whichever LiveData the
            // current profile returns, or none if the profile is null.
            updateLiveDataRegistration(0, liveDataCount);


            if (liveDataCount != null) {
                countValue = liveDataCount.getValue();
            }


            // a missing count counts as not empty
            if (countValue != null) {
                // Compares the boxed Integer with a boxed 0, so a count of 0 gives true and a
                // count of 5 gives false.
                countEqualsZero = countValue.equals(0);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(countEqualsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // For example, a count of 0 keeps VISIBLE, and a count of 3 switches to GONE before
            // the view is updated below.
            if (!countEqualsZero) {
                emptyTextVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyText.setVisibility(emptyTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
