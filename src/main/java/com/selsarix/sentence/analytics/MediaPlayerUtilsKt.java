/*
 * Reports whether a MediaPlayer is playing, and returns false instead of throwing when the
 * player's isPlaying call throws (as MediaPlayer does in an invalid state).
 */
package com.selsarix.sentence.analytics;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPlayerUtilsKt {

    public static final boolean isSafePlaying(MediaPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
        boolean isPlaying = false;
        try {
            isPlaying = player.isPlaying();
        } catch (Exception ignored) {
        }
        return isPlaying;
    }
}
