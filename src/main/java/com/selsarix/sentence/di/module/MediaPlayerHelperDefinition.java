/*
 * Koin definition that creates the MediaPlayerHelper registered as a Single, so Koin calls it once
 * per container on first request and SentenceViewModel2 instances then share the result.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.ui.music.MediaPlayerHelper;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the MediaPlayerHelper from ModuleExtKt.androidContext(scope) alone, so it depends on no other entry of the
 * module.
 */
final class MediaPlayerHelperDefinition extends Lambda<MediaPlayerHelper>
        implements Function2<Scope, DefinitionParameters, MediaPlayerHelper> {
    public static final MediaPlayerHelperDefinition INSTANCE = new MediaPlayerHelperDefinition();

    @Override
    public final MediaPlayerHelper invoke(Scope scope, DefinitionParameters parameters) {
        // androidContext resolves the Context given to Koin at startup; without it, this call
        // fails.
        return new MediaPlayerHelper(ModuleExtKt.androidContext(scope));
    }

    MediaPlayerHelperDefinition() {
        super(2);
    }
}
