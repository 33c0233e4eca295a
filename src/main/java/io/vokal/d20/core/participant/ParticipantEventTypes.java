/*
 * Registers four key-to-class pairs on an EventAdapter, each built as a Kotlin Pair through
 * TuplesKt.to. The keys for PlayerAddedEvent and PlayerHpChangedEvent equal the names those
 * classes set in their constructors.
 */
package io.vokal.d20.core.participant;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

import io.vokal.d20.adapter.EventAdapter;

public final class ParticipantEventTypes {
    // Maps each participant event type key to its event class.
    public static final void registerTypes(@NotNull EventAdapter adapter) {
        adapter.registerType(TuplesKt.to("pe_pue", PlayerAddedEvent.class));
        adapter.registerType(TuplesKt.to("pe_phe", PlayerHpChangedEvent.class));
        adapter.registerType(TuplesKt.to("pe_pthe", PlayerTempHpChangedEvent.class));
        adapter.registerType(TuplesKt.to("pe_pne", PlayerNameChangedEvent.class));
    }
}
