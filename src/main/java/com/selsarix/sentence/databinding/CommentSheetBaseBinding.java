/*
 * Holds the views of the comment sheet layout as public final references, together with the
 * UserLikeViewModel that a subclass binds to them. A concrete subclass finds the views and passes
 * them to the constructor once. It keeps the view model in the protected comment field.
 */
package com.selsarix.sentence.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.UserLikeViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class CommentSheetBaseBinding extends ViewDataBinding {

    public final TextInputLayout inputLayout;
    public final LinearLayout container;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialButton sendButton;
    public final RecyclerView recyclerView;
    public final MaterialTextView emptyText;
    /**
     * Not final, because a subclass setter replaces it and every binding pass reads it again; it
     * can be null until it is set, and the subclass code checks it before use.
     */
    protected UserLikeViewModel comment;

    protected CommentSheetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputLayout inputLayout
        , LinearLayout container
        , SwipeRefreshLayout swipeRefresh
        , MaterialButton sendButton
        , RecyclerView recyclerView
        , MaterialTextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.container = container;
        this.swipeRefresh = swipeRefresh;
        this.sendButton = sendButton;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

}
