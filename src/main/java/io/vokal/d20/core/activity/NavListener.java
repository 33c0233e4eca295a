/*
 * Callback taking the id of an amount that has been set.
 */
package io.vokal.d20.core.activity;

public interface NavListener {
    void onAmountSet(int id);
}
