/*
 * Abstract data-binding holder for the share layout, storing final references to its close button
 * and share image after forwarding the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package com.selsarix.sentence.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ShareBinding extends ViewDataBinding {

    public final ImageView btnClose;
    public final ImageView shareImg;

    protected ShareBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnClose, ImageView shareImg) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.shareImg = shareImg;
    }
}
