/*
 * Adapts a Kotlin no-argument function to Runnable; run invokes the function and discards its
 * result.
 */
package io.vokal.d20;

final class FunctionRunnable implements Runnable {
    private final kotlin.jvm.functions.Function0 function;

    FunctionRunnable(kotlin.jvm.functions.Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        this.function.invoke();
    }
}
