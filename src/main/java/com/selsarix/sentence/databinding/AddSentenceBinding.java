/*
 * Declares the view references and the view-model slot for the add-sentence layout, and leaves the
 * wiring to a subclass. The subclass constructor hands every view in through the protected
 * constructor. setViewModel stores the model in mViewModel, which the subclass reads on each
 * rebind, and getViewModel returns whatever was stored last.
 */
package com.selsarix.sentence.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.selsarix.sentence.data.sentence.AddDialogViewModel;

/**
 * Base binding for the add-sentence layout.
 */
public abstract class AddSentenceBinding extends ViewDataBinding {

    /**
     * Layout of the sentence input; its error state follows the view model.
     */
    public final TextInputLayout tilSentence;

    /**
     * Held only as a reference; no binding pass in AddSentenceBindingImpl writes to it.
     */
    public final TextInputLayout tilLanguage2;

    public final TextInputLayout tilLanguage3;

    public final ImageView imgConnect;

    public final MaterialTextView tvShare;

    /**
     * Sentence type dropdown.
     */
    public final AutoCompleteTextView autoCompleteType;

    /**
     * Layout holding the sentence type dropdown.
     */
    public final TextInputLayout tilType;

    /**
     * AddSentenceBindingImpl shows or hides this through BindingAdapters.setVisibleIfNotNull,
     * passing the current sentence value.
     */
    public final ImageView userAddBtnDelete;

    /**
     * Submit button.
     */
    public final MaterialButton btnSubmit;

    /**
     * Bound view model.
     */
    protected AddDialogViewModel mViewModel;

    /**
     * Parameter order must match the casts in the subclass's super call, because each view arrives
     * as a position in the mapped bindings array.
     */
    protected AddSentenceBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 TextInputLayout tilSentence,
                                 TextInputLayout tilLanguage2,
                                 TextInputLayout tilLanguage3,
                                 ImageView imgConnect,
                                 MaterialTextView tvShare,
                                 AutoCompleteTextView autoCompleteType,
                                 TextInputLayout tilType,
                                 ImageView userAddBtnDelete,
                                 MaterialButton btnSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.tilSentence = tilSentence;
        this.tilLanguage2 = tilLanguage2;
        this.tilLanguage3 = tilLanguage3;
        this.imgConnect = imgConnect;
        this.tvShare = tvShare;
        this.autoCompleteType = autoCompleteType;
        this.tilType = tilType;
        this.userAddBtnDelete = userAddBtnDelete;
        this.btnSubmit = btnSubmit;
    }

    /**
     * Implementations must store the model in mViewModel and schedule a rebind, because both
     * getViewModel and the binding pass read that field.
     */
    public abstract void setViewModel(AddDialogViewModel viewModel);

    public AddDialogViewModel getViewModel() {
        return mViewModel;
    }

}
