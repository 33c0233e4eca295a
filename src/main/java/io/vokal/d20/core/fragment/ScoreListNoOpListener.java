/*
 * Kotlin lambda singleton that takes a score list and does nothing past a null check;
 * ReorderableScoreAdapter starts with it as its change listener.
 */
package io.vokal.d20.core.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.List;

final class ScoreListNoOpListener extends Lambda implements Function1 {
    public static final ScoreListNoOpListener INSTANCE = new ScoreListNoOpListener();

    ScoreListNoOpListener() {
        super(1);
    }

    public final void invoke(@NotNull List<Integer> list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
    }

    @NotNull
    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }
}
