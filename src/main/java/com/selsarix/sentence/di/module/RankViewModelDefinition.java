package com.selsarix.sentence.di.module;

import com.selsarix.sentence.com.selsarix.sentence.ui.rank.RankViewModel;

import j.a.a.b.b.b;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * RankViewModel takes only b.a($receiver), so it depends on no other entry of the module.
 */
final class RankViewModelDefinition extends Lambda<RankViewModel>
        implements Function2<j.a.b.l.a, j.a.b.i.a, RankViewModel> {
    public static final RankViewModelDefinition INSTANCE = new RankViewModelDefinition();

    @Override
    public final RankViewModel invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        RankViewModel viewModel = new RankViewModel(b.a($receiver));

        return viewModel;
    }
    RankViewModelDefinition() {
        super(2);
    }
}
