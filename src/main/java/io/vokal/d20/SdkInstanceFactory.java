package io.vokal.d20;

import android.content.Context;

final class SdkInstanceFactory extends c.f.b.k implements c.f.a.a_2 {
    final BillingActivity activity;

    SdkInstanceFactory(BillingActivity function) {
        super(0);
        this.activity = function;
    }

    public final com.e.a.a_2 getInstance() {
        com.e.a.a_2 instance = com.e.a.a_2.a((Context)this.activity);
        return instance;
    }

    @Override
    public Object invoke() {
        return this.getInstance();
    }
}
