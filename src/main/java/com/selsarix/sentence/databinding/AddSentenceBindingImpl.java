/*
 * Keeps the add-sentence form and an AddDialogViewModel in two-way sync. Five LiveData values from
 * the model are observed under local field ids 0–4. A change sets one bit in mDirtyFlags and
 * requests a rebind, and executeBindings then reads only the values whose masks match the snapshot
 * of those bits and pushes them into the views. In the other direction, three
 * InverseBindingListener fields, attached on a full rebind, copy typed text from the three edit
 * texts back into the model's MutableLiveData. Every read and write of the flags holds the
 * binding's own lock.
 */
package com.selsarix.sentence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selsarix.sentence.data.sentence.AddDialogViewModel;
import com.selsarix.sentence.data.sentence.BindingAdapters;
import com.selsarix.sentence.model.Sentence;
import com.selsarix.sentence.three.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class AddSentenceBindingImpl extends AddSentenceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to positions in the bindings array; positions 0–6 are the views found by their
     * binding tags, so the two numberings share the 13 slots without overlap.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_tv_share, 7);
        sViewsWithIds.put(R.id.add_img_connect, 8);
        sViewsWithIds.put(R.id.add_edt_language_2, 9);
        sViewsWithIds.put(R.id.add_edt_language_3, 10);
        sViewsWithIds.put(R.id.add_type_layout, 11);
        sViewsWithIds.put(R.id.add_type_autocomplete, 12);
    }

    private final RelativeLayout layoutAdd;
    private final TextInputEditText edtLanguage1;
    private final TextInputEditText edtLanguage2;
    private final TextInputEditText edtLanguage3;
    /**
     * Bits: 0x1 getVietnameseText, 0x2 getSentence, 0x4 getCanSubmit, 0x8 getEnglishText, 0x10
     * getAuthorText, 0x20 new view model, 0x40 full rebind. markDirty in the constructor replaces
     * the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public AddSentenceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 13 slots, one per mapped position, then delegates so that the final fields can
        // be assigned from the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AddSentenceBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 5 sizes the observer slots used by updateLiveDataRegistration, one for each LiveData
        // id 0–4.
        super(bindingComponent, root, 5
              , (TextInputLayout) bindings[1]
              , (TextInputLayout) bindings[9]
              , (TextInputLayout) bindings[10]
              , (ImageView) bindings[8]
              , (MaterialTextView) bindings[7]
              , (AutoCompleteTextView) bindings[12]
              , (TextInputLayout) bindings[11]
              , (ImageView) bindings[6]
              , (MaterialButton) bindings[5]
              );
        // Clears the binding tag from each view found by tag, now that it has been mapped to a
        // field; setRootTag then links the root to this binding.
        this.tilSentence.setTag(null);
        this.layoutAdd = (RelativeLayout) bindings[0];
        this.layoutAdd.setTag(null);
        this.edtLanguage1 = (TextInputEditText) bindings[2];
        this.edtLanguage1.setTag(null);
        this.edtLanguage2 = (TextInputEditText) bindings[3];
        this.edtLanguage2.setTag(null);
        this.edtLanguage3 = (TextInputEditText) bindings[4];
        this.edtLanguage3.setTag(null);
        this.userAddBtnDelete.setTag(null);
        this.btnSubmit.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so these case numbers
        // must match the ids used in executeBindings. A true return makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLanguage2((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelSentence((MutableLiveData<Sentence>) object, fieldId);
            case 2:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelLanguage1((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelLanguage3((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLanguage2(MutableLiveData<String> viewModelLanguage2, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id leaves the flags untouched and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSentence(MutableLiveData<Sentence> viewModelSentence, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        // Slot 2 holds the getCanSubmit LiveData, so this bit drives the sentence layout's error
        // state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLanguage1(MutableLiveData<String> viewModelLanguage1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLanguage3(MutableLiveData<String> viewModelLanguage3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns instead of ORing: 0x40 alone matches every mask in executeBindings and also
            // attaches the text watchers, so any pending partial bits are already covered.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, the full-rebind bit included, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(AddDialogViewModel viewModel) {
        // 0x20 is in every read mask, so the next pass re-reads all five LiveData from the new
        // model, and updateLiveDataRegistration moves each observer onto it.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears under the lock, so a change that arrives during this pass sets
            // fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLanguage20 = null;
        Sentence viewModelSentence0 = null;
        boolean showError = false;
        String viewModelLanguage10 = null;
        String viewModelLanguage30 = null;
        boolean inputError = false;
        AddDialogViewModel viewModel = mViewModel;

        // 0x7f covers every bit. Each mask below joins a LiveData's own bit with 0x20 and 0x40;
        // for example 0x68 = 0x40|0x20|0x8, so an English-text change alone (0x8) re-reads and
        // resets only edtLanguage1.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.language2
                LiveData viewModelLanguage2 = null;
                // With no view model the registration below receives null, which drops any earlier
                // observer in slot 0, and the text stays null.
                if (viewModel != null) {
                    viewModelLanguage2 = viewModel.getVietnameseText();
                }
                updateLiveDataRegistration(0, viewModelLanguage2);
                if (viewModelLanguage2 != null) {
                    viewModelLanguage20 = (String) viewModelLanguage2.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.sentence
                LiveData viewModelSentence = null;
                if (viewModel != null) {
                    viewModelSentence = viewModel.getSentence();
                }
                updateLiveDataRegistration(1, viewModelSentence);
                if (viewModelSentence != null) {
                    viewModelSentence0 = (Sentence) viewModelSentence.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.loading
                LiveData viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getCanSubmit();
                }
                updateLiveDataRegistration(2, viewModelLoading);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // gives inputError false and showError true.
                inputError = ViewDataBinding.safeUnbox((viewModelLoading != null) ? (Boolean) viewModelLoading.getValue() : null);
                showError = ViewDataBinding.safeUnbox(!inputError);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.language1
                LiveData viewModelLanguage1 = null;
                if (viewModel != null) {
                    viewModelLanguage1 = viewModel.getEnglishText();
                }
                updateLiveDataRegistration(3, viewModelLanguage1);
                if (viewModelLanguage1 != null) {
                    viewModelLanguage10 = (String) viewModelLanguage1.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.language3
                LiveData viewModelLanguage3 = null;
                if (viewModel != null) {
                    viewModelLanguage3 = viewModel.getAuthorText();
                }
                updateLiveDataRegistration(4, viewModelLanguage3);
                if (viewModelLanguage3 != null) {
                    viewModelLanguage30 = (String) viewModelLanguage3.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Both come from the same getCanSubmit value. true gives errorEnabled false and
            // setInputError(..., true); false or null gives errorEnabled true and
            // setInputError(..., false).
            this.tilSentence.setErrorEnabled(showError);
            BindingAdapters.setInputError(this.tilSentence, inputError);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the write-back listener does not feed the same value around in a loop.
            TextViewBindingAdapter.setText(this.edtLanguage1, viewModelLanguage10);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Watchers are attached only on a full rebind (0x40), not when the view model is
            // swapped. The listeners read mViewModel when they fire, so they follow a later
            // setViewModel without being reattached.
            TextViewBindingAdapter.setTextWatcher(this.edtLanguage1, null, null, null, edtLanguage1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtLanguage2, null, null, null, edtLanguage2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtLanguage3, null, null, null, edtLanguage3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.edtLanguage2, viewModelLanguage20);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.edtLanguage3, viewModelLanguage30);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // A change to the sentence LiveData updates both the delete image's visibility and the
            // submit button's text.
            BindingAdapters.setVisibleIfNotNull(this.userAddBtnDelete, viewModelSentence0);
            BindingAdapters.setButtonText(this.btnSubmit, viewModelSentence0);
        }
    }

    /**
     * Fires when edtLanguage1's text changes once the watcher is attached. LiveData.setValue must
     * run on the main thread. Does nothing while no view model is set or while its getter returns
     * null.
     */
    private InverseBindingListener edtLanguage1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.englishText
            String callbackArg0 = TextViewBindingAdapter.getTextString(edtLanguage1);
            AddDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEnglishText = viewModel.getEnglishText();
                if (viewModelEnglishText != null) {
                    viewModelEnglishText.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Same write-back for edtLanguage2, into the LiveData that executeBindings also observes in
     * slot 0.
     */
    private InverseBindingListener edtLanguage2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.vietnameseText
            String callbackArg0 = TextViewBindingAdapter.getTextString(edtLanguage2);
            AddDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelVietnameseText = viewModel.getVietnameseText();
                if (viewModelVietnameseText != null) {
                    viewModelVietnameseText.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Same write-back for edtLanguage3, into the LiveData observed in slot 4.
     */
    private InverseBindingListener edtLanguage3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.authorText
            String callbackArg0 = TextViewBindingAdapter.getTextString(edtLanguage3);
            AddDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelAuthorText = viewModel.getAuthorText();
                if (viewModelAuthorText != null) {
                    viewModelAuthorText.setValue(callbackArg0);
                }
            }
        }
    };
}
