/*
 * Holds the three views of the load state item: a retry image, a progress bar and an error text,
 * for a subclass that finds them. The static bind methods attach a binding to a view of that
 * layout that is already inflated.
 */
package com.selsarix.sentence.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selsarix.sentence.three.R;

public abstract class LoadStateItemBaseBinding extends ViewDataBinding {

    public final android.widget.ImageView image;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView errorText;

    protected LoadStateItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnRetry
        , android.widget.ProgressBar progressBar
        , android.widget.TextView tvError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The retry button passed in as btnRetry is exposed under the field name image.
        this.image = btnRetry;
        this.progressBar = progressBar;
        this.errorText = tvError;
    }
    public static LoadStateItemBaseBinding bind(android.view.View view) {
        // Whatever getDefaultComponent() returns is used as the binding component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks the binding up by the load_state_item layout id and casts the result to this base
     * type.
     */
    @Deprecated
    public static LoadStateItemBaseBinding bind(android.view.View view, Object component) {
        return (LoadStateItemBaseBinding)bind(component, view, R.layout.load_state_item);
    }

}
