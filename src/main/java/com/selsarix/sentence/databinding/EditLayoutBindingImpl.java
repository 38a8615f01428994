/*
 * Concrete binding for the edit screen that only locates views. No view carries a binding
 * expression, so all 17 child views are found through the id table and the ConstraintLayout root
 * sits at index 0. setViewModel ignores its argument, onFieldChange observes nothing, and
 * executeBindings only clears mDirtyFlags. Because of that, invalidateAll and hasPendingBindings
 * just track a dirty bit that no pass acts on, and callers drive these views directly through the
 * public fields.
 */
package com.selsarix.sentence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsarix.sentence.three.R;
import com.selsarix.sentence.viewmodel.SentenceViewModel2;
import com.selsarix.sentence.ui.customview.edit.EditSection;
import com.selsarix.sentence.ui.customview.edit.MenuBottomEditAll;
import com.selsarix.sentence.ui.customview.edit.text.EditTextBackground;
import com.selsarix.sentence.ui.customview.edit.text.MenuBottomEditText;

import is.vallelor.library.ElasticDownloadView;

public class EditLayoutBindingImpl extends EditLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the 17 ids its slot in the 18-entry bindings array; slot 0 is left for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.edit_section, 1);
        sViewsWithIds.put(R.id.ll_edit_tool, 2);
        sViewsWithIds.put(R.id.edit_main_menu_section, 3);
        sViewsWithIds.put(R.id.img_gallery, 4);
        sViewsWithIds.put(R.id.rcy_select_type_img, 5);
        sViewsWithIds.put(R.id.rcy_select_img, 6);
        sViewsWithIds.put(R.id.menu_bottom_edit_all, 7);
        sViewsWithIds.put(R.id.edit_text_menu_section, 8);
        sViewsWithIds.put(R.id.edit_text_background, 9);
        sViewsWithIds.put(R.id.rcy_select_font, 10);
        sViewsWithIds.put(R.id.menu_bottom_edit_text, 11);
        sViewsWithIds.put(R.id.btn_close, 12);
        sViewsWithIds.put(R.id.fr_edit_text, 13);
        sViewsWithIds.put(R.id.edt_text, 14);
        sViewsWithIds.put(R.id.btn_edit_text_done, 15);
        sViewsWithIds.put(R.id.edit_section_loading, 16);
        sViewsWithIds.put(R.id.elastic_download_view, 17);
    }

    public EditLayoutBindingImpl(DataBindingComponent bindable, View root) {
        // 18 is one slot for the root plus the 17 ids mapped above.
        this(bindable, root, mapBindings(bindable, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * The argument is neither stored nor bound, so passing a view model has no effect on these
     * views.
     */
    @Override
    public void setViewModel(SentenceViewModel2 viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 nothing is registered, so no field change ever needs a rebind.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Nothing reads bit 2; it only makes hasPendingBindings report true until the next
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flags is all that marks this binding as
        // current.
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

    private EditLayoutBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        // Each index must match the id table, e.g. btn_close maps to 12 and is passed first as
        // btnClose; localFieldCount 0 means there are no observed fields.
        super(bindable, root, 0, (ImageView) bindings[12], (ImageView) bindings[15], (LinearLayout) bindings[3], (EditSection) bindings[1], (FrameLayout) bindings[16], (EditTextBackground) bindings[9], (LinearLayout) bindings[8], (EditText) bindings[14], (ElasticDownloadView) bindings[17], (FrameLayout) bindings[13], (ImageView) bindings[4], (LinearLayout) bindings[2], (MenuBottomEditAll) bindings[7], (MenuBottomEditText) bindings[11], (RecyclerView) bindings[10], (RecyclerView) bindings[6], (RecyclerView) bindings[5]);
        // The root is held in this private field because the abstract class does not expose it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
}
