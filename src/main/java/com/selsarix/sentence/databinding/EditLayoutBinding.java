/*
 * Abstract data-binding holder for the edit screen. It exposes final references to the close and
 * done buttons, the main and text menu sections, the edit section, a loading frame with an
 * ElasticDownloadView, the text field, the gallery image and the RecyclerViews for fonts, images
 * and image types. The constructor forwards the binding component, root and observed-field count
 * to ViewDataBinding and stores each view it receives, and the subclass picks those views out of
 * the inflated layout. setViewModel is declared for a SentenceViewModel2, but this class keeps no
 * view-model field.
 */
package com.selsarix.sentence.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsarix.sentence.viewmodel.SentenceViewModel2;
import com.selsarix.sentence.ui.customview.edit.EditSection;
import com.selsarix.sentence.ui.customview.edit.MenuBottomEditAll;
import com.selsarix.sentence.ui.customview.edit.text.EditTextBackground;
import com.selsarix.sentence.ui.customview.edit.text.MenuBottomEditText;

import is.vallelor.library.ElasticDownloadView;

public abstract class EditLayoutBinding extends ViewDataBinding {

    public abstract void setViewModel(SentenceViewModel2 sentenceViewModel2);

    public final ImageView btnClose;
    public final ImageView btnEditTextDone;
    public final LinearLayout editMainMenuSection;
    public final EditSection editSection;
    public final FrameLayout editSectionLoading;
    public final EditTextBackground editTextBackground;
    public final LinearLayout editTextMenuSection;
    public final EditText edtText;
    public final ElasticDownloadView elasticDownloadView;
    public final FrameLayout frEditText;
    public final ImageView imgGallery;

    public final LinearLayout llEditTool;
    public final MenuBottomEditAll menuBottomEditAll;
    public final MenuBottomEditText menuBottomEditText;
    /**
     * Font picker list, taken from index 10 of the mapped bindings.
     */
    public final RecyclerView rcySelectFont;
    
    /**
     * Image picker and image-type picker lists, taken from indices 6 and 5 of the mapped bindings.
     */
    public final RecyclerView rcySelectImg;
    public final RecyclerView rcySelectTypeImg;

    /**
     * Parameter order must match the argument order in EditLayoutBindingImpl: three ImageViews,
     * three LinearLayouts and three RecyclerViews share types, so swapping two of them still
     * compiles but puts the wrong view in a field.
     */
    protected EditLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnClose, ImageView btnEditTextDone, LinearLayout editMainMenuSection, EditSection editSection, FrameLayout editSectionLoading, EditTextBackground editTextBackground, LinearLayout editTextMenuSection, EditText edtText, ElasticDownloadView elasticDownloadView, FrameLayout frEditText, ImageView imgGallery, LinearLayout llEditTool, MenuBottomEditAll menuBottomEditAll, MenuBottomEditText menuBottomEditText, RecyclerView rcySelectFont, RecyclerView rcySelectImg, RecyclerView rcySelectTypeImg) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnEditTextDone = btnEditTextDone;
        this.editMainMenuSection = editMainMenuSection;
        this.editSection = editSection;
        this.editSectionLoading = editSectionLoading;
        this.editTextBackground = editTextBackground;
        this.editTextMenuSection = editTextMenuSection;
        this.edtText = edtText;
        this.elasticDownloadView = elasticDownloadView;
        this.frEditText = frEditText;
        this.imgGallery = imgGallery;
        this.llEditTool = llEditTool;
        this.menuBottomEditAll = menuBottomEditAll;
        this.menuBottomEditText = menuBottomEditText;
        this.rcySelectFont = rcySelectFont;
        this.rcySelectImg = rcySelectImg;
        this.rcySelectTypeImg = rcySelectTypeImg;
    }
}
