/*
 * Kotlin lambda singleton that takes a ScoreViewHolder and does nothing beyond a null check;
 * ReorderableScoreAdapter uses it as its starting item-touch listener.
 */
package io.vokal.d20.core.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ScoreItemNoOpListener extends Lambda implements Function1 {
    public static final ScoreItemNoOpListener INSTANCE = new ScoreItemNoOpListener();

    ScoreItemNoOpListener() {
        super(1);
    }

    public final void invoke(@NotNull ScoreViewHolder scoreViewHolder) {
        Intrinsics.checkParameterIsNotNull(scoreViewHolder, "it");
    }

    @NotNull
    @Override
    public Object invoke(Object o) {
        invoke((ScoreViewHolder) o);
        return Unit.INSTANCE;
    }
}
