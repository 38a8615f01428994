/*
 * Koin definition for SentenceViewModel2, registered as a Factory view model, pulling in the
 * Android application, both sentence repositories and the MediaPlayerHelper.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.cloud.SentenceCloudRepository;
import com.selsarix.sentence.ui.music.MediaPlayerHelper;
import com.selsarix.sentence.db.repository.SentenceRepository;
import com.selsarix.sentence.viewmodel.SentenceViewModel2;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SentenceViewModel2Definition extends Lambda<SentenceViewModel2>
        implements Function2<Scope, DefinitionParameters, SentenceViewModel2> {
    public static final SentenceViewModel2Definition INSTANCE = new SentenceViewModel2Definition();

    @Override
    public final SentenceViewModel2 invoke(Scope scope, DefinitionParameters parameters) {
        // Arguments evaluate left to right: the application, a new SentenceRepository, a new
        // SentenceCloudRepository, then the shared MediaPlayerHelper Single, so every
        // SentenceViewModel2 plays through the same helper while its repositories are its own.
        return new SentenceViewModel2(ModuleExtKt.androidApplication(scope), (SentenceRepository)scope.get(Reflection.getOrCreateKotlinClass(SentenceRepository.class), null, null), (SentenceCloudRepository)scope.get(Reflection.getOrCreateKotlinClass(SentenceCloudRepository.class), null, null),
                (MediaPlayerHelper)scope.get(Reflection.getOrCreateKotlinClass(MediaPlayerHelper.class), null, null));
    }
    SentenceViewModel2Definition() {
        super(2);
    }
}
