/*
 * Inflates the load-state row and toggles its progress bar, retry button and error text from a
 * LoadState: the spinner while Loading, the button and text on Error, and nothing otherwise.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.paging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.LoadState;
import androidx.recyclerview.widget.RecyclerView;

import com.selsarix.sentence.databinding.LoadStateItemBaseBinding;
import com.selsarix.sentence.three.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserLoadStateViewHolder extends RecyclerView.ViewHolder {

    private final LoadStateItemBaseBinding binding;

    //info about the progress bar of load state
    private final ProgressBar progressBar;
    //info about the retry button of load state
    private final ImageView retryButton;
    //info about the error view of load state
    private final TextView errorView;

    public UserLoadStateViewHolder(@NonNull ViewGroup parent, @NonNull Function0<Unit> retry) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.load_state_item, parent, false));
        // The binding and its views are fetched once here and reused on every bind.
        binding = LoadStateItemBaseBinding.bind(itemView);

        progressBar = binding.progressBar;
        errorView = binding.errorText;

        retryButton = binding.image;
        // Tapping retry runs the function supplied by the adapter.
        retryButton.setOnClickListener(v -> retry.invoke());
    }

    public final void bind(@NonNull LoadState loadState){
        timber.log.Timber.d("UserLikeLoadStateViewHolder load state " + loadState);
        // Each view gets an explicit VISIBLE or GONE, so NotLoading hides all three and a reused
        // row never keeps a stale spinner or error.
        progressBar.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        retryButton.setVisibility(loadState instanceof LoadState.Error ? View.VISIBLE : View.GONE);
        errorView.setVisibility(loadState instanceof LoadState.Error ? View.VISIBLE : View.GONE);
    }
}
