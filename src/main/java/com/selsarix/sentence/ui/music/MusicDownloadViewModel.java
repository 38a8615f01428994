/*
 * Holds the state of one music download as two LiveData streams, a progress percentage from 0 to
 * 100 and a DownloadState. startDownload resets both values, starts the download through
 * MusicDownloader and updates them from the task's progress, success and failure listeners. Every
 * update uses postValue, so it reaches observers on the main thread later, not at once.
 */
package com.selsarix.sentence.ui.music;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.selsarix.sentence.music.download.MusicDownloader;
import com.selsarix.sentence.util.AppUtils;

import java.util.Objects;

public final class MusicDownloadViewModel extends AndroidViewModel {

    private final MusicDownloader musicSource;
    private MutableLiveData<Float> progressLiveData;
    private MutableLiveData<DownloadState> stateLiveData;

    public MusicDownloadViewModel(
            Application application,
            MusicDownloader musicSource
    ) {
        super(application);
        this.musicSource = musicSource;
        MutableLiveData<Float> progress = new MutableLiveData<>();
        // postValue sets the value asynchronously, so getValue can still return null right after
        // construction.
        progress.postValue(0f);
        progressLiveData = progress;
        stateLiveData = new MutableLiveData<>();
    }

    public final MutableLiveData<Float> getProgress() {
        return progressLiveData;
    }

    public final MutableLiveData<DownloadState> getState() {
        return stateLiveData;
    }

    public enum DownloadState {
        DOWNLOADING,
        SUCCESS,
        FAIL
    }

    public final void startDownload() {
        // Posted before the download starts, so observers show the progress chart again even when
        // this is a retry.
        stateLiveData.postValue(DownloadState.DOWNLOADING);
        progressLiveData.postValue(0f);
        musicSource.downloadMusic()
                .addOnSuccessListener(taskSnapshot -> {
                    // requireNonNull throws if no progress value has arrived yet; startDownload
                    // has already posted 0, so one normally has.
                    Float progress = Objects.requireNonNull(getProgress().getValue());
                    // Progress updates may stop short of 100, so it is pushed to 100 for the
                    // finished chart; a value of 100 or more is left as it is.
                    if (progress < 100) {
                        getProgress().postValue(100f);
                    }
                    getState().postValue(DownloadState.SUCCESS);
                }).addOnFailureListener(it -> {
                    // The file was made empty before the download; left there, it would pass for
                    // downloaded music.
                    AppUtils.Helper.getMusicFile(getApplication()).delete();
                    getState().postValue(DownloadState.FAIL);
                    // Resets the chart, so a retry starts from zero.
                    getProgress().postValue(0f);
                }).addOnProgressListener(taskSnapshot -> {
                    // The cast to float comes before the division so the fraction is kept; for
                    // example, 512000 of 2048000 bytes gives 0.25 × 100 = 25.
                    getProgress().postValue((float) taskSnapshot.getBytesTransferred() / taskSnapshot.getTotalByteCount() * 100);
                });
    }
}
