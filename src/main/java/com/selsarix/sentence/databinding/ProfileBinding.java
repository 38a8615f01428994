/*
 * Abstract data-binding holder for the profile screen. It holds a protected ProfileViewModel and
 * final references to the close and avatar images, the avatar and user-info containers, the tab
 * layout and ViewPager2, the display-name text and the follow button. The constructor forwards the
 * binding component, root view and observed-field count to ViewDataBinding and assigns the views
 * passed in. ProfileBindingImpl supplies those views and stores the view model in setViewModel.
 */
package com.selsarix.sentence.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileBinding extends ViewDataBinding {

    public abstract void setViewModel(ProfileViewModel profileViewModel);
    /**
     * Null until setViewModel is called; executeBindings then treats the screen as having no user
     * and not following.
     */
    protected ProfileViewModel viewModel;
    public final MaterialButton btnFollow;
    public final FrameLayout avatarContainer;
    public final ImageView imgAvatar;
    public final ImageView imgClose;
    public final ConstraintLayout rootLayout;
    public final ViewPager2 profilePager;
    public final TabLayout profileTabLayout;
    public final MaterialTextView tvDisplayName;
    public final ConstraintLayout userInfoContainer;

    /**
     * Parameter order differs from field order, and ImageView and ConstraintLayout each appear
     * twice, so swapped same-typed arguments would still compile.
     */
    protected ProfileBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgClose, ConstraintLayout rootLayout, ImageView imgAvatar, FrameLayout avatarContainer, ViewPager2 profilePager, TabLayout profileTabLayout, MaterialTextView tvDisplayName, ConstraintLayout userInfoContainer, MaterialButton btnFollow) {
        super(bindingComponent, root, localFieldCount);
        this.imgClose = imgClose;
        this.rootLayout = rootLayout;
        this.imgAvatar = imgAvatar;
        this.avatarContainer = avatarContainer;
        this.profilePager = profilePager;
        this.profileTabLayout = profileTabLayout;
        this.tvDisplayName = tvDisplayName;
        this.userInfoContainer = userInfoContainer;
        this.btnFollow = btnFollow;
    }


}
