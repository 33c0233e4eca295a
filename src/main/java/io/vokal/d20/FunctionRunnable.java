package io.vokal.d20;

final class FunctionRunnable implements Runnable {
    private final c.f.a.a_2 function;

    FunctionRunnable(c.f.a.a_2 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        this.function.invoke();
    }
}
