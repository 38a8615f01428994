/*
 * Binds the profile screen to a ProfileViewModel. The follow button takes its label and icon from
 * the isFollowing LiveData, and the avatar, display name and follow-button visibility come from
 * the user LiveData. Dirty bits are 1 following changed, 2 user changed, 4 view model replaced and
 * 8 full invalidation. The two LiveData objects sit in observed slots 0 and 1 and reach
 * onFieldChange when they emit. executeBindings copies and clears the bits, re-reads only the
 * inputs whose bits are set, and hands avatar loading and owner hiding to ProfileBindings.
 */
package com.selsarix.sentence.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.selsarix.sentence.com.selsarix.sentence.model.User;
import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileBindings;
import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileViewModel;
import com.selsarix.sentence.three.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public class ProfileBindingImpl extends ProfileBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids without binding expressions to bindings indices 4 to 8; indices 1 to 3 are the
     * tagged avatar, follow-button and name views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 8.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.profile_user_info_container, 4);
        sViewsWithIds.put(R.id.profile_img_avatar_container, 5);
        sViewsWithIds.put(R.id.profile_tab_layout, 6);
        sViewsWithIds.put(R.id.profile_pager, 7);
        sViewsWithIds.put(R.id.img_close, 8);
    }

    public ProfileBindingImpl(DataBindingComponent bindable, View root) {
        // Nine slots: the root at 0, three tagged views and five ids from the table.
        this(bindable, root, mapBindings(bindable, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 1 only for fieldId 0, the LiveData's own value change.
     */
    private boolean onChangeFollowing(LiveData<Boolean> followingData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as the following handler, but it sets bit 2 so only the user-derived views
     * refresh.
     */
    private boolean onChangeUser(LiveData<User> userData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel2) {
        this.viewModel = viewModel2;
        synchronized (this) {
            // Bit 4 lies inside both masks 13 and 14, so a new view model refreshes the follow
            // button and the user views.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isFollowing and slot 1 is the user LiveData, matching the
        // updateLiveDataRegistration calls in executeBindings.
        if (localFieldId == 0) {
            return onChangeFollowing((LiveData) object, fieldId);
        } else if (localFieldId != 1) {
            return false;
        } else {
            return onChangeUser((LiveData) object, fieldId);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 lies inside masks 13, 14 and 15, so a full invalidation rebinds every view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProfileViewModel vm = this.viewModel;
        String facebookId = null;
        String followText;
        String uid;
        String displayName;
        Drawable drawable;
        // 15 covers all four bits; when none is set, every value stays null and no view below is
        // touched.
        if ((dirtyFlags & 15) != 0) {
            // 13 means following, view model or full; e.g. a user-only update (flags 2) gives 2 &
            // 13 = 0, so the follow button keeps its last text and icon.
            long followingFlags = dirtyFlags & 13;
            if (followingFlags != 0) {
                LiveData isFollowing = vm != null ? vm.isFollowing() : null;
                updateLiveDataRegistration(0, isFollowing);
                // safeUnbox turns a null model, LiveData or value into false, so missing data
                // shows the not-following state.
                boolean safeUnboxBoolean = ViewDataBinding.safeUnbox(isFollowing != null ? (Boolean) isFollowing.getValue() : null);
                if (followingFlags != 0) {
                    if (safeUnboxBoolean) {
                        dirtyFlags = dirtyFlags | 32 | 128;
                    } else {
                        dirtyFlags = dirtyFlags | 16 | 64;
                    }
                }
                // Label and icon come from the same boolean: following gives profile_following
                // with ic_current_following, otherwise profile_follow with ic_follow.
                followText = this.btnFollow.getResources().getString(safeUnboxBoolean ? R.string.profile_following : R.string.profile_follow);
                if (safeUnboxBoolean) {
                    drawable = AppCompatResources.getDrawable(this.btnFollow.getContext(), R.drawable.ic_current_following);
                } else {
                    drawable = AppCompatResources.getDrawable(this.btnFollow.getContext(), R.drawable.ic_follow);
                }
            } else {
                drawable = null;
                followText = null;
            }
            // 14 means user, view model or full; e.g. a following-only update (flags 1) gives 1 &
            // 14 = 0 and skips re-reading the user.
            if ((dirtyFlags & 14) != 0) {
                LiveData userData = vm != null ? vm.getUser() : null;
                // Registering again each pass moves observation to the user LiveData of the
                // current view model.
                updateLiveDataRegistration(1, userData);
                User user = userData != null ? (User) userData.getValue() : null;
                if (user != null) {
                    displayName = user.getDisplayName();
                    // facebookId keeps its initial null when there is no user, so loadAvatar then
                    // receives null like the name and uid.
                    facebookId = user.getFacebookId();
                    uid = user.getUid();
                } else {
                    displayName = null;
                    uid = null;
                }
            } else {
                displayName = null;
                uid = null;
            }
        } else {
            displayName = null;
            uid = null;
            followText = null;
            drawable = null;
        }
        // Avatar, name and follow-button visibility update together whenever the user side is
        // dirty, including when only the view model changed.
        if ((dirtyFlags & 14) != 0) {
            ProfileBindings.loadAvatar(this.imgAvatar, facebookId);
            TextViewBindingAdapter.setText(this.tvDisplayName, displayName);
            ProfileBindings.hideIfCurrentUser(this.btnFollow, uid);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.btnFollow, followText);
            // The icon is set in the same step as the text, so the label and icon always reflect
            // the same following state.
            this.btnFollow.setIcon(drawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private ProfileBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        // localFieldCount 2 reserves the isFollowing and user slots; rootLayout is bindings[0],
        // the same view as root.
        super(bindable, root, 2, (ImageView) bindings[8], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (FrameLayout) bindings[5], (ViewPager2) bindings[7], (TabLayout) bindings[6], (MaterialTextView) bindings[3], (ConstraintLayout) bindings[4], (MaterialButton) bindings[2]);
        this.rootLayout.setTag((Object) null);
        this.imgAvatar.setTag((Object) null);
        this.tvDisplayName.setTag((Object) null);
        this.btnFollow.setTag((Object) null);
        setRootTag(root);
        // Queues the first full bind with bit 8.
        invalidateAll();
    }
}
