/*
 * Abstract data-binding holder for a tabbed pager screen, exposing final references to its root
 * ConstraintLayout, back image, ViewPager2 and TabLayout. The constructor forwards the binding
 * component, root view and observed-field count to ViewDataBinding and stores the four views it is
 * given, with rootLayout first in the parameter list.
 */
package com.selsarix.sentence.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsPagerBinding extends ViewDataBinding {

    public final ImageView imgBack;
    public final ConstraintLayout rootLayout;
    public final ViewPager2 profilePager;
    public final TabLayout tabLayout;

    protected TabsPagerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView imgBack, ViewPager2 profilePager, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imgBack = imgBack;
        this.profilePager = profilePager;
        this.tabLayout = tabLayout;
    }

}
