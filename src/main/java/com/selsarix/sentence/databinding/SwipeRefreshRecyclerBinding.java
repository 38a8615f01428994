/*
 * Holds a list, its pull-to-refresh container and an empty-state text as public final view
 * references. Subclasses such as ProfileFollowingBinding find these views and pass them in once.
 */
package com.selsarix.sentence.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

public abstract class SwipeRefreshRecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialTextView emptyView;

    protected SwipeRefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , MaterialTextView emptyView
    ) {
        // The count is forwarded unchanged; ProfileFollowingBinding passes 0 because it observes
        // nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyView = emptyView;
    }
}
