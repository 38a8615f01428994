/*
 * Dialog that starts the music download, shows its progress and then offers retry or play. The
 * ViewModel comes lazily from Koin; the download begins in onCreate, and the layout is bound to
 * the ViewModel in onCreateView. In onViewCreated, observers of state and progress decide which of
 * the progress chart, retry button and play button are visible. Views are found through a per-view
 * cache, which onDestroyView clears so no stale view from an old layout is reused. Retry starts
 * the download again; play starts the music service and calls playMusic.
 */
package com.selsarix.sentence.ui.music;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.databinding.MusicBinding;
import com.selsarix.sentence.dialog.base.BaseDialogFragment;
import com.selsarix.sentence.three.R;
import com.selsarix.sentence.ui.base.BaseActivity;
import com.ramijemli.percentagechartview.PercentageChartView;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

public final class MusicDownloadDialog extends BaseDialogFragment implements View.OnClickListener {

    private HashMap<Integer, View> viewCache;
    /**
     * Lazy, so Koin resolves the ViewModel on first use, which is the startDownload call in
     * onCreate.
     */
    private final Lazy<MusicDownloadViewModel> viewModel = LazyKt.lazy(() ->
            (MusicDownloadViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, null, null, Reflection.getOrCreateKotlinClass(MusicDownloadViewModel.class), null));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed in onCreate, not onCreateView, so recreating only the view does not start another
        // download.
        getViewModel().startDownload();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        MusicBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_dialog_music_download,
                container,
                false
        );
        // The layout reads the ViewModel through this binding variable.
        binding.setMusic(getViewModel());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        Dialog layoutDialog = getDialog();
        if (layoutDialog != null) {
            Window window = layoutDialog.getWindow();
            if (window != null) {
                // Full screen width, and height set by the content.
                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().getState().observe(getViewLifecycleOwner(), state -> {
            // Visible while the state is DOWNLOADING, and also while it is still null before the
            // first posted value arrives.
            findCachedViewById(ResourceIds.music_progress).setVisibility(
                    state != MusicDownloadViewModel.DownloadState.FAIL
                            && state != MusicDownloadViewModel.DownloadState.SUCCESS
                            ? View.VISIBLE
                            : View.GONE);

            // Retry appears only after a failure.
            findCachedViewById(ResourceIds.music_btn_retry).setVisibility(
                    state == MusicDownloadViewModel.DownloadState.FAIL ? View.VISIBLE : View.GONE);

            // Play appears only after a successful download.
            findCachedViewById(ResourceIds.music_btn_play).setVisibility(
                    state != MusicDownloadViewModel.DownloadState.SUCCESS ? View.GONE : View.VISIBLE);
            if (state != null) {
                switch (state) {
                    case SUCCESS:
                        break;
                    default:
                        break;
                }
            }
        });

        getViewModel().getProgress().observe(getViewLifecycleOwner(), it -> {
            ((PercentageChartView) findCachedViewById(ResourceIds.music_progress)).setProgress(it, true);
        });

        // The dialog itself handles both clicks, and onClick tells the buttons apart by comparing
        // against the cached views.
        findCachedViewById(ResourceIds.music_btn_retry).setOnClickListener(this);
        findCachedViewById(ResourceIds.music_btn_play).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A retry sets the state to DOWNLOADING again, which hides retry and shows the progress
        // chart.
        if (Objects.equals(v, findCachedViewById(ResourceIds.music_btn_retry))) {
            getViewModel().startDownload();
        } else if (Objects.equals(v, findCachedViewById(ResourceIds.music_btn_play))) {
            // Play starts the music service through the activity and again through playMusic.
            ((BaseActivity) requireActivity()).startMusicService();
            playMusic();
        }
    }

    private MusicDownloadViewModel getViewModel() {
        return viewModel.getValue();
    }

    public void clearViewCache() {
        HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Looks up a view by id once and caches it until the view is destroyed.
    public View findCachedViewById(int id) {
        // Created lazily on first lookup, and only emptied, never set back to null.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Before onCreateView or after the view is destroyed there is no root, so callers
                // get null and nothing is cached.
                return null;
            }
            view = root.findViewById(id);
            // A null result from findViewById is stored too, but a null entry counts as missing,
            // so the next call looks the view up again.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must come after the view is torn down, so that later lookups go to the new root.
        clearViewCache();
    }
}
