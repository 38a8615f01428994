/*
 * Koin definition building a MusicDownloadViewModel from the Android application and a
 * MusicDownloader made on the spot; AppModuleDefinition registers it as a Factory view model.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.music.download.MusicDownloader;
import com.selsarix.sentence.ui.music.MusicDownloadViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;

final class MusicDownloadViewModelDefinition extends Lambda<MusicDownloadViewModel>
        implements Function2<Scope, DefinitionParameters, MusicDownloadViewModel> {
    public static final MusicDownloadViewModelDefinition INSTANCE = new MusicDownloadViewModelDefinition();

    @Override
    public final MusicDownloadViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // The MusicDownloader is constructed here with androidContext rather than resolved from
        // the scope, so each view model owns a separate downloader.
        return new MusicDownloadViewModel(ModuleExtKt.androidApplication(scope), new MusicDownloader(ModuleExtKt.androidContext(scope)));
    }
    MusicDownloadViewModelDefinition() {
        super(2);
    }
}
