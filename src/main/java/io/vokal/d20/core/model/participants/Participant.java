/*
 * Anything that takes a turn: a settable initiative plus a type tag used for JSON dispatch.
 */
package io.vokal.d20.core.model.participants;

public interface Participant {
    int getInitiative();
    String getType();
    void setInitiative(int initiative);
}
