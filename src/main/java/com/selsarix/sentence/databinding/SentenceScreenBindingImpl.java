/*
 * Keeps the sentence screen in step with a SentenceViewModel2, from model to views only. Three
 * LiveData values (like total, display mode and current sentence) are observed in slots 0–2, and
 * each change sets a bit in mDirtyFlags and requests a rebind. executeBindings snapshots and
 * clears those bits, reads only the values whose masks match, and pushes them through
 * ViewBindings, LikeIconBinder and the text adapter. setViewModel and markDirty set broader bits
 * that match every mask.
 */
package com.selsarix.sentence.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selsarix.sentence.model.Sentence;
import com.selsarix.sentence.three.R;
import com.selsarix.sentence.ui.binding.ViewBindings;
import com.selsarix.sentence.util.LikeIconBinder;
import com.selsarix.sentence.viewmodel.SentenceViewModel2;
import com.selsarix.sentence.ui.customview.FingerView;
import com.selsarix.sentence.ui.customview.sentence.CustomTextView;

public class SentenceScreenBindingImpl extends SentenceScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Positions 11–26 are found by view id; positions 0–10 are the views found by binding
        // tags, which the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fingerView, 11);
        sViewsWithIds.put(R.id.animationViewZigzag, 12);
        sViewsWithIds.put(R.id.animationView, 13);
        sViewsWithIds.put(R.id.fr_single_section, 14);
        sViewsWithIds.put(R.id.fr_single_section_text, 15);
        sViewsWithIds.put(R.id.btn_share_vn, 16);
        sViewsWithIds.put(R.id.ll_menu_section, 17);
        sViewsWithIds.put(R.id.btn_shuffle, 18);
        sViewsWithIds.put(R.id.btn_edit, 19);
        sViewsWithIds.put(R.id.btn_rgb, 20);
        sViewsWithIds.put(R.id.btn_cmt, 21);
        sViewsWithIds.put(R.id.btn_share, 22);
        sViewsWithIds.put(R.id.rcy_sentence, 23);
        sViewsWithIds.put(R.id.btn_menu_left, 24);
        sViewsWithIds.put(R.id.btn_menu_add, 25);
        sViewsWithIds.put(R.id.btn_music, 26);
    }

    private final FrameLayout frAuthorSection;
    private final FrameLayout frFlag;
    private final TextView textCommentCount;
    /**
     * Bits: 0x1 like-total LiveData, 0x2 display mode, 0x4 current sentence, 0x8 new view model,
     * 0x10 full rebind. markDirty in the constructor replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public SentenceScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 slots hold every mapped view; 24 go to the parent, and frAuthorSection, frFlag and
        // textCommentCount stay here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private SentenceScreenBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 3
              , (LottieAnimationView) bindings[13]
              , (LottieAnimationView) bindings[12]
              , (ImageView) bindings[21]
              , (ImageView) bindings[19]
              , (ImageView) bindings[6]
              , (ImageView) bindings[25]
              , (FrameLayout) bindings[24]
              , (ImageView) bindings[26]
              , (ImageView) bindings[20]
              , (ImageView) bindings[22]
              , (ImageView) bindings[3]
              , (ImageView) bindings[16]
              , (ImageView) bindings[18]
              , (TextView) bindings[7]
              , (FingerView) bindings[11]
              , (FrameLayout) bindings[14]
              , (LinearLayout) bindings[15]
              , (ImageView) bindings[10]
              , (ImageView) bindings[9]
              , (CoordinatorLayout) bindings[0]
              , (LinearLayout) bindings[17]
              , (RecyclerView) bindings[23]
              , (CustomTextView) bindings[2]
              , (CustomTextView) bindings[5]
              );
        // Clears the binding tags of the tagged views, now mapped to fields; setRootTag then links
        // the root to this binding, and markDirty schedules the first full bind.
        this.btnLike.setTag(null);
        this.btnFlag.setTag(null);
        this.textLikeCount.setTag(null);
        this.homeImgAvatarCreator.setTag(null);
        this.homeImgEditSentence.setTag(null);
        this.coordinatorRoot.setTag(null);
        this.frAuthorSection = (FrameLayout) bindings[1];
        this.frAuthorSection.setTag(null);
        this.frFlag = (FrameLayout) bindings[4];
        this.frFlag.setTag(null);
        this.textCommentCount = (TextView) bindings[8];
        this.textCommentCount.setTag(null);
        this.textEnglish.setTag(null);
        this.textVietnamese.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the slot ids passed to updateLiveDataRegistration in
        // executeBindings; slot 2 holds getCurrentSentence's LiveData. A true return makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLikeTotal((MediatorLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelDisplayMode((MutableLiveData<SentenceViewModel2.DisplayMode>) object, fieldId);
            case 2:
                return onChangeViewModelSentence((MediatorLiveData<Sentence>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLikeTotal(MediatorLiveData<Integer> viewModelLikeTotal, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisplayMode(MutableLiveData<SentenceViewModel2.DisplayMode> viewModelDisplayMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSentence(MediatorLiveData<Sentence> viewModelSentence, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SentenceViewModel2 viewModel) {
        // 0x8 is in every mask, so the next pass re-reads all three LiveData from the new model
        // and moves each observer onto it.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns instead of ORing: 0x10 alone is in every mask, so any pending partial bits
            // are covered.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears under the lock, so a change during the pass sets fresh bits and
        // schedules another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every step of this pass uses the same model.
        SentenceViewModel2 viewModel = mViewModel;
        int viewModelLikeTotal = 0;
        Sentence viewModelCurrentSentence1 = null;
        String viewModelCurrentSentence0Vietnamese = null;
        String viewModelCurrentSentence0UserId = null;
        String viewModelCurrentSentence0CommentCount = null;
        boolean viewModelCurrentSentence0IsLike = false;
        String viewModelCurrentSentence0LikeTotal = null;
        SpannableString viewModelCurrentSentence0EngWithAuthorDiff = null;
        SentenceViewModel2.DisplayMode viewModelDisplayMode = null;
        int viewModelEditVisibility = 0;
        int viewModelDeleteVisibility = 0;
        String viewModelCurrentSentence0FacebookId = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10|0x8|0x1, so a like-total change alone re-reads only this value and
            // replays the slide-in on textLikeCount. A null LiveData or a null value unboxes to 0.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.likeTotalLiveData
                LiveData viewModelLikeTotalLiveData = null;
                if (viewModel != null) {
                    viewModelLikeTotalLiveData = viewModel.getLikeTotal();
                }
                updateLiveDataRegistration(0, viewModelLikeTotalLiveData);

                // read safeUnbox(viewModel.likeTotalLiveData.getValue())
                viewModelLikeTotal = ViewDataBinding.safeUnbox(
                        (viewModelLikeTotalLiveData != null) ? (Integer) viewModelLikeTotalLiveData.getValue() : null);
            }
            // 0x1e adds the display-mode bit to the sentence bits, so a display-mode change also
            // re-reads the current sentence, because the two images below need both.
            if ((dirtyFlags & 0x1eL) != 0) {
                // read viewModel.displayMode and viewModel.currentSentence
                LiveData viewModelDisplayMode1 = null;
                LiveData viewModelCurrentSentence = null;
                if (viewModel != null) {
                    viewModelDisplayMode1 = viewModel.getDisplayMode();
                    viewModelCurrentSentence = viewModel.getCurrentSentence();
                }
                updateLiveDataRegistration(1, viewModelDisplayMode1);
                // Registering while the view model is null passes null, which drops any observer
                // left over from a previous model.
                updateLiveDataRegistration(2, viewModelCurrentSentence);

                if (viewModelDisplayMode1 != null) {
                    viewModelDisplayMode = (SentenceViewModel2.DisplayMode) viewModelDisplayMode1.getValue();
                }
                if (viewModelCurrentSentence != null) {
                    viewModelCurrentSentence1 = (Sentence) viewModelCurrentSentence.getValue();
                }
                // Texts and counts refresh only for the sentence, model or full-rebind bits
                // (0x1c). With no sentence, both counts render as "0" and the like flag stays
                // false.
                if ((dirtyFlags & 0x1cL) != 0) {
                    int commentCount = 0;
                    int likeTotal = 0;
                    if (viewModelCurrentSentence1 != null) {
                        viewModelCurrentSentence0Vietnamese = viewModelCurrentSentence1.getVietnamese();
                        commentCount = viewModelCurrentSentence1.getCommentCount();
                        likeTotal = viewModelCurrentSentence1.getLikeTotal();
                        viewModelCurrentSentence0EngWithAuthorDiff = viewModelCurrentSentence1.engWithAuthorDiff();
                        viewModelCurrentSentence0IsLike = viewModelCurrentSentence1.isLike();
                    }
                    viewModelCurrentSentence0CommentCount = Integer.toString(commentCount);
                    viewModelCurrentSentence0LikeTotal = Integer.toString(likeTotal);
                }
                // Sits outside the 0x1c guard because the avatar and edit images need these ids on
                // display-mode changes too.
                if (viewModelCurrentSentence1 != null) {
                    viewModelCurrentSentence0UserId = viewModelCurrentSentence1.getUserId();
                    viewModelCurrentSentence0FacebookId = viewModelCurrentSentence1.getFacebookId();
                }
            }
            // These visibilities come from plain getters on the current sentence, so they refresh
            // with it, a new view model or a full rebind. With no view model, both stay 0, which
            // is View.VISIBLE.
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                viewModelEditVisibility = viewModel.getEditVisibility();
                viewModelDeleteVisibility = viewModel.getDeleteVisibility();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // textLikeCount here shows the sentence's stored like total; the like-total LiveData
            // only drives the slide-in below.
            LikeIconBinder.setLikeIcon(this.btnLike, viewModelCurrentSentence0IsLike);
            TextViewBindingAdapter.setText(this.textLikeCount, viewModelCurrentSentence0LikeTotal);
            // frFlag's visibility is left to ViewBindings.showIfVietnamese, which receives the
            // whole sentence, possibly null.
            ViewBindings.showIfVietnamese(this.frFlag, viewModelCurrentSentence1);
            TextViewBindingAdapter.setText(this.textCommentCount, viewModelCurrentSentence0CommentCount);
            TextViewBindingAdapter.setText(this.textEnglish, viewModelCurrentSentence0EngWithAuthorDiff);
            TextViewBindingAdapter.setText(this.textVietnamese, viewModelCurrentSentence0Vietnamese);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // btnFlag takes the delete visibility and frAuthorSection the edit visibility.
            this.btnFlag.setVisibility(viewModelDeleteVisibility);
            this.frAuthorSection.setVisibility(viewModelEditVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // When both bits are present, as on a full rebind, this runs after the text has
            // already been set above.
            ViewBindings.startSlideIn(this.textLikeCount, viewModelLikeTotal);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Both calls receive the display mode along with the id; on a display-mode change
            // alone, the ids come from the re-read current sentence.
            ViewBindings.bindImage(this.homeImgAvatarCreator, viewModelCurrentSentence0FacebookId, viewModelDisplayMode);
            ViewBindings.showIfOwned(this.homeImgEditSentence, viewModelCurrentSentence0UserId, viewModelDisplayMode);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
