/*
 * Forwards getSecret to BillingActivity.getTag and holds no state of its own.
 */
package io.vokal.d20;

public final class ApiKeysHolder {
    public final String getSecret() {
        return BillingActivity.getTag();
    }

    private ApiKeysHolder() {
    }

    public ApiKeysHolder(c.f.b.g marker) {
        this();
    }
}
