/*
 * Data-binding adapters that drive views from a sentence or a validity flag: one shows or hides a
 * view depending on whether a sentence is present, one labels a button as create or update, and
 * one sets or clears an input error.
 */
package com.selsarix.sentence.data.sentence;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.selsarix.sentence.model.Sentence;
import com.selsarix.sentence.three.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class BindingAdapters {

    @BindingAdapter({"setVisibleIfNotNull"})
    public static void setVisibleIfNotNull(View view, Sentence item) {
        // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
        view.setVisibility(item != null ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"setButtonText"})
    public static void setButtonText(MaterialButton view, Sentence sentence) {
        // A null sentence means nothing exists yet to edit, so the button offers to create one;
        // otherwise it offers to update.
        view.setText(sentence == null
                ? view.getResources().getString(R.string.create)
                : view.getResources().getString(R.string.update));
    }

    @BindingAdapter({"inputError"})
    public static void setInputError(TextInputLayout view, boolean valid) {
        timber.log.Timber.d("sampledev set error " + valid);
        // Passing null to setError clears any error shown earlier.
        view.setError(!valid
                ? view.getContext().getString(R.string.input_erorr)
                : null);
    }
}
