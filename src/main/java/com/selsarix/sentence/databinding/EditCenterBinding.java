/*
 * Abstract data-binding holder for the centre edit layout, with final references to its frames,
 * edit image and TextBackground text views, and a protected SentenceViewModel2. The constructor
 * only forwards the binding component, root view and observed-field count to ViewDataBinding and
 * assigns the views it receives. The subclass decides which inflated view goes into which field
 * and stores the view model in setViewModel.
 */
package com.selsarix.sentence.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selsarix.sentence.viewmodel.SentenceViewModel2;
import com.selsarix.sentence.ui.customview.edit.TextBackground;

public abstract class EditCenterBinding extends ViewDataBinding {

    public abstract void setViewModel(SentenceViewModel2 sentenceViewModel2);

    public final FrameLayout editFrEditCenter;
    public final TextBackground editTvEditCenter;
    public final FrameLayout frEditSection;
    public final FrameLayout frCenterText;
    public final FrameLayout frTextVn;
    public final ImageView imgEdit;
    public final TextBackground textEnglish;
    public final TextBackground textVietnamese;
    /**
     * Set by the implementation's setViewModel and read on each executeBindings pass; it stays
     * null until setViewModel is called.
     */
    protected SentenceViewModel2 viewModel;

    protected EditCenterBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout editFrEditCenter, TextBackground editTvEditCenter, FrameLayout frEditSection, FrameLayout frCenterText, FrameLayout frTextVn, ImageView imgEdit, TextBackground textEnglish, TextBackground textVietnamese) {
        super(bindingComponent, root, localFieldCount);
        this.editFrEditCenter = editFrEditCenter;
        this.editTvEditCenter = editTvEditCenter;
        this.frEditSection = frEditSection;
        this.frCenterText = frCenterText;
        this.frTextVn = frTextVn;
        this.imgEdit = imgEdit;
        this.textEnglish = textEnglish;
        this.textVietnamese = textVietnamese;
    }

}
