/*
 * Declares the sentence screen's view references and the SentenceViewModel2 slot, and leaves the
 * wiring to SentenceScreenBindingImpl. That subclass maps 27 views from the layout and passes 24
 * of them to the protected constructor, in the same order as its parameters; the other three stay
 * private to it. The subclass assigns mViewModel in setViewModel and reads it at each rebind to
 * update the like, comment, text and image views.
 */
package com.selsarix.sentence.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selsarix.sentence.viewmodel.SentenceViewModel2;
import com.selsarix.sentence.ui.customview.FingerView;
import com.selsarix.sentence.ui.customview.sentence.CustomTextView;

/**
 * Base binding for the sentence screen, bound to a {@link SentenceViewModel2}.
 */
public abstract class SentenceScreenBinding extends ViewDataBinding {

    /**
     * Bound view model.
     */
    protected SentenceViewModel2 mViewModel;

    /**
     * Located by view id; no binding pass in SentenceScreenBindingImpl writes to it.
     */
    public final LottieAnimationView animationView;

    /**
     * Likewise only located, never bound.
     */
    public final LottieAnimationView animationViewZigzag;

    /**
     * Comment button.
     */
    public final ImageView btnCmt;

    /**
     * Edit button.
     */
    public final ImageView btnEdit;

    /**
     * Image showing whether the current sentence is liked.
     */
    public final ImageView btnLike;

    /**
     * Add button.
     */
    public final ImageView btnMenuAdd;

    /**
     * Left menu button.
     */
    public final FrameLayout btnMenuLeft;

    /**
     * Music button.
     */
    public final ImageView btnMusic;

    /**
     * Color button.
     */
    public final ImageView btnRgb;

    /**
     * Share button.
     */
    public final ImageView btnShare;

    /**
     * SentenceScreenBindingImpl sets its visibility from SentenceViewModel2.getDeleteVisibility
     * whenever the current-sentence, view-model or full-rebind bit is set.
     */
    public final ImageView btnFlag;

    public final ImageView btnShareVn;

    /**
     * Shuffle button.
     */
    public final ImageView btnShuffle;

    /**
     * TextView showing like count.
     */
    public final TextView textLikeCount;

    /**
     * fingerView and the two single-section containers below are located by id and carry no bound
     * values.
     */
    public final FingerView fingerView;

    public final FrameLayout frSingleSection;

    public final LinearLayout frSingleSectionText;

    /**
     * Image bound to the sentence's Facebook id.
     */
    public final ImageView homeImgAvatarCreator;

    /**
     * Image bound to the sentence's user id.
     */
    public final ImageView homeImgEditSentence;

    /**
     * Root coordinator layout.
     */
    public final CoordinatorLayout coordinatorRoot;

    /**
     * Menu section.
     */
    public final LinearLayout llMenuSection;

    /**
     * Recycler view hosting the Sentence list.
     */
    public final RecyclerView rcySentence;

    /**
     * English text body.
     */
    public final CustomTextView textEnglish;

    /**
     * Vietnamese text body.
     */
    public final CustomTextView textVietnamese;

    /**
     * Parameter order must match the casts in SentenceScreenBindingImpl's super call; swapping two
     * views of the same type would still compile but bind values to the wrong view.
     */
    protected SentenceScreenBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    LottieAnimationView animationView,
                                    LottieAnimationView animationViewZigzag,
                                    ImageView btnCmt,
                                    ImageView btnEdit,
                                    ImageView btnLike,
                                    ImageView btnMenuAdd,
                                    FrameLayout btnMenuLeft,
                                    ImageView btnMusic,
                                    ImageView btnRgb,
                                    ImageView btnShare,
                                    ImageView btnFlag,
                                    ImageView btnShareVn,
                                    ImageView btnShuffle,
                                    TextView textLikeCount,
                                    FingerView fingerView,
                                    FrameLayout frSingleSection,
                                    LinearLayout frSingleSectionText,
                                    ImageView homeImgAvatarCreator,
                                    ImageView homeImgEditSentence,
                                    CoordinatorLayout coordinatorRoot,
                                    LinearLayout llMenuSection,
                                    RecyclerView rcySentence,
                                    CustomTextView textEnglish,
                                    CustomTextView textVietnamese) {
        // localFieldCount sizes the base class's LiveData observer slots; the subclass passes 3,
        // for like total, display mode and current sentence.
        super(bindingComponent, root, localFieldCount);

        this.animationView = animationView;
        this.animationViewZigzag = animationViewZigzag;
        this.btnCmt = btnCmt;
        this.btnEdit = btnEdit;
        // Its icon follows the current sentence's isLike flag through LikeIconBinder.setLikeIcon.
        this.btnLike = btnLike;
        this.btnMenuAdd = btnMenuAdd;
        this.btnMenuLeft = btnMenuLeft;
        this.btnMusic = btnMusic;
        this.btnRgb = btnRgb;
        this.btnShare = btnShare;
        this.btnFlag = btnFlag;
        this.btnShareVn = btnShareVn;
        this.btnShuffle = btnShuffle;
        // The subclass writes to it in two ways: it sets the current sentence's like total as its
        // text, and it runs ViewBindings.startSlideIn with the separate like-total LiveData.
        this.textLikeCount = textLikeCount;
        this.fingerView = fingerView;
        this.frSingleSection = frSingleSection;
        this.frSingleSectionText = frSingleSectionText;
        // Both images also depend on the display mode: a display-mode change alone rebinds them
        // with the current sentence's Facebook id and user id.
        this.homeImgAvatarCreator = homeImgAvatarCreator;
        this.homeImgEditSentence = homeImgEditSentence;
        this.coordinatorRoot = coordinatorRoot;
        this.llMenuSection = llMenuSection;
        this.rcySentence = rcySentence;
        this.textEnglish = textEnglish;
        this.textVietnamese = textVietnamese;
    }

    /**
     * Bind the {@link SentenceViewModel2}.
     *
     * @param viewModel the view model to bind
     */
    public abstract void setViewModel(SentenceViewModel2 viewModel);
}
