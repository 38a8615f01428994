/*
 * Concrete share-layout binding that only finds views: the LinearLayout root is bindings[0], and
 * the close button and share image come from ids mapped to 1 and 2. Nothing is observed and
 * executeBindings only clears mDirtyFlags, so the bit 2 set by invalidateAll just keeps
 * hasPendingBindings true until the next pass.
 */
package com.selsarix.sentence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsarix.sentence.three.R;

public class ShareBindingImpl extends ShareBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.share_img, 2);
    }

    public ShareBindingImpl(DataBindingComponent bindable, View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindable, root, mapBindings(bindable, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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

    private ShareBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        // localFieldCount 0: no observable fields are registered.
        super(bindable, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
}
