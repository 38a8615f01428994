/*
 * Binds the load state item layout, which has no variables, so its binding cycle only manages the
 * dirty flag. The constructor maps four views, hands three of them to the base class and keeps the
 * root FrameLayout. Each binding pass just clears the flags.
 */
package com.selsarix.sentence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selsarix.sentence.three.R;

public class LoadStateItemBinding extends LoadStateItemBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number is the index cast in the constructor; for example btn_retry at 3
        // becomes the base's image field. Slot 0 is the root.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.tv_error, 2);
        sViewsWithIds.put(R.id.btn_retry, 3);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public LoadStateItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoadStateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here observes LiveData, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // loading() only sets dirty bit 0x1 and calls requestRebind(); it changes no view.
        loading();
    }

    /**
     * Sets the flags to 0x1 instead of ORing into them. hasPendingBindings then stays true until
     * the next pass clears them.
     */
    public void loading() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
