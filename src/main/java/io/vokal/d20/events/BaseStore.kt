package io.vokal.d20.events

import android.content.Context
import com.koushikdutta.async.http.WebSocket

/**
 * A server connection on one endpoint that hands each text message to one receiver.
 */
open class BaseStore(context: Context, endpoint: String) : ServerConnection(context, endpoint) {
    fun onReceive(receiver: (String) -> Unit) {
        // Only one receiver is kept, and a later call replaces the earlier one.
        onStringMessage = receiver
    }

    fun socket(): WebSocket? = client
}
