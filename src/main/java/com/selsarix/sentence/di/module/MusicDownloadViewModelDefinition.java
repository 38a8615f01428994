package com.selsarix.sentence.di.module;

import com.selsarix.sentence.music.download.MusicDownloader;
import com.selsarix.sentence.ui.music.MusicDownloadViewModel;

import j.a.a.b.b.b;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a new MusicDownloader on every call instead of looking one up, so the module has no
 * MusicDownloader entry and needs none.
 */
final class MusicDownloadViewModelDefinition extends Lambda<MusicDownloadViewModel>
        implements Function2<j.a.b.l.a, j.a.b.i.a, MusicDownloadViewModel> {
    public static final MusicDownloadViewModelDefinition INSTANCE = new MusicDownloadViewModelDefinition();

    @Override
    public final MusicDownloadViewModel invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        MusicDownloadViewModel viewModel = new MusicDownloadViewModel(b.a($receiver), new MusicDownloader(b.b($receiver)));

        return viewModel;
    }
    MusicDownloadViewModelDefinition() {
        super(2);
    }
}
