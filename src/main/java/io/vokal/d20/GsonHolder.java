/*
 * Forwards getGson to PlayerStore; the marker constructor simply delegates to the private one.
 */
package io.vokal.d20;

public final class GsonHolder {
    public final com.google.gson.Gson getGson() {
        return PlayerStore.getGson();
    }

    private GsonHolder() {
    }

    public GsonHolder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
