/*
 * Holds an image, a list and a CustomTextView of the saved layout for a subclass that finds them.
 * The subclass also supplies setSentence for a SavedViewModel, which this class has no field to
 * store.
 */
package com.selsarix.sentence.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsarix.sentence.ui.customview.sentence.CustomTextView;
import com.selsarix.sentence.viewmodel.SavedViewModel;

public abstract class SavedBaseBinding extends ViewDataBinding {

    public final ImageView image;
    public final RecyclerView recyclerView;
    public final CustomTextView sentenceView;

    protected SavedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , RecyclerView recyclerView
        , CustomTextView sentenceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.recyclerView = recyclerView;
        this.sentenceView = sentenceView;
    }
    /**
     * Each subclass decides whether to keep the model, since there is no field for it here.
     */
    public abstract void setSentence(SavedViewModel sentence);

}
