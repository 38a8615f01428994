/*
 * Koin definition for SentenceCloudRepository, registered as a Factory, so this runs on every
 * request and each caller gets its own object.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.cloud.SentenceCloudRepository;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;

final class SentenceCloudRepositoryDefinition extends Lambda<SentenceCloudRepository>
        implements Function2<Scope, DefinitionParameters, SentenceCloudRepository> {
    public static final SentenceCloudRepositoryDefinition INSTANCE = new SentenceCloudRepositoryDefinition();

    @Override
    public final SentenceCloudRepository invoke(Scope scope, DefinitionParameters parameters) {
        // Uses no scope lookups at all: the repository takes no constructor arguments from the
        // module.
        return new SentenceCloudRepository();
    }
    SentenceCloudRepositoryDefinition() {
        super(2);
    }
}
