/*
 * Binds the saved layout. The constructor maps four views, passes the close image, the list and
 * the message text to the base class, and keeps the root FrameLayout. The SavedViewModel setter is
 * ignored and nothing is observed, so each binding pass only clears mDirtyFlags.
 */
package com.selsarix.sentence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selsarix.sentence.three.R;
import com.selsarix.sentence.viewmodel.SavedViewModel;

public class SavedBinding extends SavedBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id saved_tv_mess_empty lands in slot 2 and becomes the base's sentenceView field.
        // btn_close in slot 1 becomes image.
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.saved_tv_mess_empty, 2);
        sViewsWithIds.put(R.id.saved_rcy, 3);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public SavedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SavedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.selsarix.sentence.ui.customview.sentence.CustomTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    /**
     * Sets 0x2 alone, replacing the all-ones start value, and asks for the pass that clears it.
     */
    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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

    /**
     * Keeps no reference and requests no rebind, so calling it changes no view.
     */
    @Override
    public void setSentence(SavedViewModel Sentence) {
        // nothing in this layout is bound to the variable
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no bound expressions, clearing the flags is the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
