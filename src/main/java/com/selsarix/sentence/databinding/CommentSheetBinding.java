/*
 * Connects a UserLikeViewModel to the comment sheet: its search text LiveData fills the text field
 * in both directions, and its has-text LiveData drives the error state of the input layout.
 * Setting the view model, or a change in either LiveData, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views they
 * affect. An inverse listener writes the user's typing back into the search text LiveData. The
 * text watcher that feeds that listener is attached only on a pass that follows markAllDirty.
 */
package com.selsarix.sentence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.UserLikeViewModel;
import com.selsarix.sentence.data.sentence.BindingAdapters;
import com.selsarix.sentence.three.R;

public class CommentSheetBinding extends CommentSheetBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The numbers are the slots in the array that mapBindings returns. Slot 0 (the root), slot 1
     * (inputLayout) and slot 2 (the text field) are not listed here; they are the bound views, and
     * the constructor clears their tags after mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.use_comment_swipe_refresh, 3);
        sViewsWithIds.put(R.id.user_comment_rcy, 4);
        sViewsWithIds.put(R.id.user_comment_tv_no_comment, 5);
        sViewsWithIds.put(R.id.linearLayout2, 6);
        sViewsWithIds.put(R.id.user_comment_btn_comment, 7);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * This text field has its text bound both ways to comment.getSearchText(); it is kept here
     * privately and has no public field.
     */
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener commentInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text typed into mboundView2 back to comment.getSearchText()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            androidx.lifecycle.MutableLiveData<java.lang.String> commentSearchText = null;
            boolean commentSearchTextJavaLangObjectNull = false;
            UserLikeViewModel comment = CommentSheetBinding.this.comment;
            boolean commentJavaLangObjectNull = false;



            // Both lookups are null-checked, so text typed before setComment, or while the view
            // model returns no search text LiveData, is dropped without error.
            commentJavaLangObjectNull = (comment) != (null);
            if (commentJavaLangObjectNull) {




                commentSearchText = comment.getSearchText();

                commentSearchTextJavaLangObjectNull = (commentSearchText) != (null);
                if (commentSearchTextJavaLangObjectNull) {

                    // setValue must run on the main thread, and this callback is reached from a
                    // TextWatcher on the field, which runs there.
                    commentSearchText.setValue(callbackArg_0);
                }
            }
        }
    };

    public CommentSheetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and returns 8 slots, with the root at 0 and the
        // listed ids at their given indexes; the private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommentSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 (search text) and 1 (has-text). These
        // are the ids passed to updateLiveDataRegistration and received back in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.inputLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // With no comment set yet, this first pass sets the text to null, turns the error on
        // because has-text unboxes to false, and attaches the text watcher.
        markAllDirty();
    }

    /**
     * Replaces the flags with 0x8 instead of ORing into them. Every mask in executeBindings
     * includes 0x8, so the next pass refreshes everything. After construction, only this method
     * sets the bit that the watcher step needs.
     */
    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts, so this stays true from a setter or LiveData change until
     * executeBindings clears the flags.
     */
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
     * The view model is stored before bit 0x4 is set, so the scheduled pass reads the new value.
     * Bit 0x4 lies in both 0xd and 0xe, so the text, the error state and both LiveData
     * registrations move to the new model. It is not in 0x8, so the watcher is not added again.
     */
    public void setComment(UserLikeViewModel Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the search text and
        // 1 for has-text. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onCommentChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onSendEnabledChanged((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Handles the search text LiveData in observer slot 0. A LiveData change arrives with field id
     * 0 and sets bit 0x1, which only the 0xd text step includes.
     */
    private boolean onCommentChanged(androidx.lifecycle.MutableLiveData<java.lang.String> liveData_searchText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles the has-text LiveData in slot 1. Bit 0x2 reaches only the 0xe error step, so a
     * has-text change leaves the field's text alone.
     */
    private boolean onSendEnabledChanged(LiveData<java.lang.Boolean> liveData_hasText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean inputLayoutErrorEnabled = false;
        boolean safeUnboxCommentHasTextValue = false;
        java.lang.String commentSearchTextValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> commentSearchText = null;
        LiveData<java.lang.Boolean> commentHasText = null;
        java.lang.Boolean commentHasTextValue = null;

        synchronized(this) {
            // The flags are read and cleared under the same lock the setters use, so a bit set
            // while this pass runs is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserLikeViewModel comment = this.comment;
        // Bits: 0x1 search text changed, 0x2 has-text changed, 0x4 comment replaced, 0x8 full
        // refresh. The mask 0xd covers what affects the text, and 0xe covers what affects the
        // error state.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (comment != null) {
                    commentSearchText = comment.getSearchText();
                }
                // Re-registers slot 0 each time this step runs, or drops it when the value is
                // null, so replacing comment moves the observation to the new model's LiveData.
                updateLiveDataRegistration(0, commentSearchText);


                if (commentSearchText != null) {
                    commentSearchTextValue = commentSearchText.getValue();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (comment != null) {
                    commentHasText = comment.getHasText();
                }
                updateLiveDataRegistration(1, commentHasText);


                if (commentHasText != null) {
                    commentHasTextValue = commentHasText.getValue();
                }


                // A null has-text value, or no comment at all, unboxes to false.
                safeUnboxCommentHasTextValue = androidx.databinding.ViewDataBinding.safeUnbox(commentHasTextValue);


                // The error is enabled exactly when there is no text: has-text false gives
                // errorEnabled true, and has-text true gives false.
                inputLayoutErrorEnabled = androidx.databinding.ViewDataBinding.safeUnbox(!safeUnboxCommentHasTextValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.inputLayout.setErrorEnabled(inputLayoutErrorEnabled);
            // BindingAdapters.setInputError receives the has-text value itself, not the negated
            // one used on the line above.
            BindingAdapters.setInputError(this.inputLayout, safeUnboxCommentHasTextValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, commentSearchTextValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This step needs bit 0x8, so setComment and LiveData changes never reinstall it. Only
            // the after-change callback is passed, and it forwards each edit to
            // commentInputandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, commentInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
