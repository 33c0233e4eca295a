/*
 * A single shared one-argument callback that ignores its Feat and returns Unit. SelectFeatAdapter
 * uses it as the details callback until one is set.
 */
package io.vokal.d20.core.activity;

import io.vokal.d20.core.model.Feat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpFeatCallback extends Lambda implements Function1 {
    public static final NoOpFeatCallback INSTANCE;

    NoOpFeatCallback() {
        super(1);
    }

    public final void invokeFeat(Feat feat) {
    }

    public Object invoke(Object feat) {
        // A non-Feat argument fails this cast with ClassCastException; null passes through and is
        // ignored.
        this.invokeFeat((Feat) feat);
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new NoOpFeatCallback();
    }
}
