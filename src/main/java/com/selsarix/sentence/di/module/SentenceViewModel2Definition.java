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

/**
 * Needs three entries: SentenceRepository, SentenceCloudRepository and MediaPlayerHelper, passed
 * in the constructor's order. The two repositories are Factory entries, while MediaPlayerHelper is
 * a Single.
 */
final class SentenceViewModel2Definition extends Lambda<SentenceViewModel2>
        implements Function2<Scope, DefinitionParameters, SentenceViewModel2> {
    public static final SentenceViewModel2Definition INSTANCE = new SentenceViewModel2Definition();

    @Override
    public final SentenceViewModel2 invoke(Scope $receiver, DefinitionParameters it) {
        SentenceViewModel2 viewModel = new SentenceViewModel2(ModuleExtKt.androidApplication($receiver), (SentenceRepository)$receiver.get(Reflection.getOrCreateKotlinClass(SentenceRepository.class), null, null), (SentenceCloudRepository)$receiver.get(Reflection.getOrCreateKotlinClass(SentenceCloudRepository.class), null, null),
                (MediaPlayerHelper)$receiver.get(Reflection.getOrCreateKotlinClass(MediaPlayerHelper.class), null, null));
        return viewModel;
    }
    SentenceViewModel2Definition() {
        super(2);
    }
}
