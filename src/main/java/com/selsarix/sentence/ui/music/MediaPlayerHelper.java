/*
 * Plays the downloaded music file in a loop through one MediaPlayer held in a field. play()
 * returns early if that player is already playing; otherwise it releases it and builds a new one
 * from the file AppUtils returns. stop() releases the held player, but the field keeps the
 * reference, so the next play() releases that player again before it creates a new one. Any error
 * while creating, starting or releasing is logged or swallowed, never thrown.
 */
package com.selsarix.sentence.ui.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.selsarix.sentence.analytics.MediaPlayerUtilsKt;
import com.selsarix.sentence.util.AppUtils;

public final class MediaPlayerHelper {

    private MediaPlayer player;
    private final Context context;

    public MediaPlayerHelper(Context context) {
        this.context = context;
    }

    /**
     * Errors are swallowed, because stop() on a player that never started, or on one already
     * released, throws IllegalStateException.
     */
    private void releasePlayer(MediaPlayer player) {
        try {
            if (player != null) {
                player.stop();
            }
            if (player != null) {
                player.reset();
            }
            if (player != null) {
                player.release();
            }
        } catch (Exception ignored) {
        }
    }

    public final boolean isPlaying() {
        MediaPlayer player = this.player;
        // With no player yet, it reports not playing.
        return player != null ? MediaPlayerUtilsKt.isSafePlaying(player) : false;
    }

    public final void play() {
        try {
            MediaPlayer current = this.player;
            if (current != null && MediaPlayerUtilsKt.isSafePlaying(current)) {
                return;
            }
            // An earlier player that is not playing, e.g. after an error, is released first.
            releasePlayer(current);
            // MediaPlayer.create returns null when the file cannot be opened or prepared, for
            // example when the download has not finished; this.player is then null and nothing
            // starts.
            MediaPlayer created = MediaPlayer.create(context, Uri.fromFile(AppUtils.Helper.getMusicFile(context)));
            this.player = created;
            if (created != null) {
                // Looping makes the track repeat until stop() is called.
                created.setLooping(true);
            }
            MediaPlayer started = this.player;
            if (started != null) {
                started.start();
            }
        } catch (Exception e) {
            // Errors are only logged, so a failed play leaves the music silent without telling the
            // caller.
            timber.log.Timber.d(Log.getStackTraceString(e));
        }
    }

    public final void stop() {
        releasePlayer(player);
    }
}
