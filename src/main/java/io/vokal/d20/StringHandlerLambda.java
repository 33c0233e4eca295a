package io.vokal.d20;

import c.i_2;

final class StringHandlerLambda extends c.f.b.k implements c.f.a.b_2 {
    final PlayerStore handler;

    StringHandlerLambda(PlayerStore handler) {
        super(1);
        this.handler = handler;
    }

    public final void accept(String p1) {
        c.f.b.j.b(p1, "it");
        this.handler.handleIncoming(p1);
    }

    @Override
    public Object invoke(Object value) {
        this.accept((String)value);
        return i_2.a;
    }
}
