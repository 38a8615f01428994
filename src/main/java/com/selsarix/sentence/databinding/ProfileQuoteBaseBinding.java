/*
 * Holds the list, the empty text and the refresh layout of the profile quote layout, along with
 * the ProfileViewModel that a subclass binds to them. The subclass must supply setProfile, which
 * stores the model and schedules a rebind.
 */
package com.selsarix.sentence.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileQuoteBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final MaterialTextView emptyText;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * May be null; the subclass's binding pass checks it before use.
     */
    protected ProfileViewModel profile;

    protected ProfileQuoteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , MaterialTextView emptyText
        , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setProfile(ProfileViewModel profile);

}
