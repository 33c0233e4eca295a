/*
 * Zero-argument Kotlin lambda that returns Analytics.with for the billing activity each time it is
 * invoked; getInstance gives the typed result.
 */
package io.vokal.d20;

import com.segment.analytics.Analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SdkInstanceFactory extends Lambda implements Function0 {
    final BillingActivity activity;

    SdkInstanceFactory(BillingActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final Analytics getInstance() {
        return Analytics.with(this.activity);
    }

    @Override
    public Object invoke() {
        return this.getInstance();
    }
}
