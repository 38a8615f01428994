/*
 * Binds the centre edit layout to a SentenceViewModel2. The centre-text and translation frames are
 * shown or hidden from the view model, and the English and Vietnamese TextBackground views are
 * filled from its current Sentence LiveData. Changes are kept as bits in mDirtyFlags (1 sentence
 * changed, 2 view model replaced, 4 full invalidation), and requestRebind makes ViewDataBinding
 * call executeBindings. That pass takes a copy of the bits, clears them and updates only the views
 * whose inputs are dirty. The LiveData is registered in observed slot 0, so its updates arrive
 * through onFieldChange.
 */
package com.selsarix.sentence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.selsarix.sentence.model.Sentence;
import com.selsarix.sentence.three.R;
import com.selsarix.sentence.viewmodel.SentenceViewModel2;
import com.selsarix.sentence.ui.customview.edit.TextBackground;

public class EditCenterBindingImpl extends EditCenterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids that have no binding expression to their index in the bindings array; indices 0 to
     * 4 are the tagged views bound in executeBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 4.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.img_edit, 5);
        sViewsWithIds.put(R.id.edit_fr_edit_center, 6);
        sViewsWithIds.put(R.id.edit_tv_edit_center, 7);
    }

    public EditCenterBindingImpl(DataBindingComponent bindable, View root) {
        // mapBindings walks the root and fills an 8-entry array: tagged views go at their tag
        // index and the ids above at the index mapped for them.
        this(bindable, root, mapBindings(bindable, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0, the LiveData's own value change, sets the sentence bit; any other id returns
     * false so no rebind is requested.
     */
    private boolean onChangeSentence(LiveData<Sentence> sentenceData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(SentenceViewModel2 viewModel2) {
        // Bit 2 makes the next pass re-read both visibilities and re-register the sentence
        // LiveData from the new view model.
        this.viewModel = viewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, the current-sentence LiveData; any other slot returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSentence((LiveData) object, fieldId);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: bit 4 falls inside both masks 7 and 6, so one full pass
            // refreshes every bound view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SentenceViewModel2 viewModelGetter = this.viewModel;
        int editVisibility = 0;
        String englishText = null;
        // Mask 7 covers every bit and mask 6 leaves out the sentence bit; e.g. a sentence-only
        // update (flags 1) gives 1 & 7 = 1, so the texts refresh, but 1 & 6 = 0, so the
        // visibilities stay as they are.
        long sentenceFlags = dirtyFlags & 7;
        int translationVisibility;
        String vietnameseText;
        if (sentenceFlags != 0) {
            // With a null view model both visibilities fall back to 0, which is View.VISIBLE.
            if ((dirtyFlags & 6) != 0 && viewModelGetter != null) {
                editVisibility = viewModelGetter.getEditVisibility();
                translationVisibility = viewModelGetter.getTranslationVisibility();
            } else {
                editVisibility = 0;
                translationVisibility = 0;
            }
            LiveData currentSentence = viewModelGetter != null ? viewModelGetter.getCurrentSentence() : null;
            // Registering again on every text pass moves observation to whichever LiveData the
            // current view model returns.
            updateLiveDataRegistration(0, currentSentence);
            Sentence sentence = currentSentence != null ? (Sentence) currentSentence.getValue() : null;
            if (sentence != null) {
                // The English text comes from engWithAuthor rather than a plain getter; with no
                // sentence, both text views receive null.
                vietnameseText = sentence.getVietnamese();
                englishText = sentence.engWithAuthor();
            } else {
                vietnameseText = null;
            }
        } else {
            vietnameseText = null;
            translationVisibility = 0;
        }
        if ((dirtyFlags & 6) != 0) {
            this.frCenterText.setVisibility(editVisibility);
            this.frTextVn.setVisibility(translationVisibility);
        }
        if (sentenceFlags != 0) {
            TextViewBindingAdapter.setText(this.textEnglish, englishText);
            TextViewBindingAdapter.setText(this.textVietnamese, vietnameseText);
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

    private EditCenterBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observed slot. frEditSection is the root at
        // bindings[0].
        super(bindable, root, 1, (FrameLayout) bindings[6], (TextBackground) bindings[7], (FrameLayout) bindings[0], (FrameLayout) bindings[1], (FrameLayout) bindings[3], (ImageView) bindings[5], (TextBackground) bindings[2], (TextBackground) bindings[4]);
        // Clears the tags that mapBindings used to find the bound views.
        this.frEditSection.setTag((Object) null);
        this.frCenterText.setTag((Object) null);
        this.frTextVn.setTag((Object) null);
        this.textEnglish.setTag((Object) null);
        this.textVietnamese.setTag((Object) null);
        setRootTag(root);
        // Queues the first full bind; until it runs, no view shows view-model data.
        invalidateAll();
    }
}
