package com.selsarix.sentence.di.module;

import com.selsarix.sentence.ui.music.MediaPlayerHelper;

import j.a.a.b.b.b;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the MediaPlayerHelper from b.b($receiver) alone, so it depends on no other entry of the
 * module.
 */
final class MediaPlayerHelperDefinition extends Lambda<MediaPlayerHelper>
        implements Function2<j.a.b.l.a, j.a.b.i.a, MediaPlayerHelper> {
    public static final MediaPlayerHelperDefinition INSTANCE = new MediaPlayerHelperDefinition();

    @Override
    public final MediaPlayerHelper invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        MediaPlayerHelper helper = new MediaPlayerHelper(b.b($receiver));
        return helper;
    }

    MediaPlayerHelperDefinition() {
        super(2);
    }
}
