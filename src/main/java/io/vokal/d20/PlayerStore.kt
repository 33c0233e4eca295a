/*
 * Sends player events as JSON over the store's socket and handles messages that come back. One
 * shared Gson, with exclusion strategies and an Event adapter that knows the participant event
 * types, does all encoding and decoding. sendPlayerStatus remembers the player, and an incoming
 * "pnf" message with that player's key makes removePlayer re-send the full player once and then
 * forget it.
 */
package io.vokal.d20

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.vokal.d20.core.util.AnnotatedFieldExclusionStrategy
import io.vokal.d20.core.util.RealmExclusionStrategy
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.participant.PlayerAddedEvent
import io.vokal.d20.core.participant.PlayerHpChangedEvent
import io.vokal.d20.core.participant.ParticipantEventTypes
import io.vokal.d20.events.BaseStore
import io.vokal.d20.events.Event
import io.vokal.d20.adapter.EventAdapter
import io.vokal.d20.adapter.NamedTypeAdapter

class PlayerStore(context: Context) : BaseStore(context, "player") {
    companion object {
        @JvmStatic val gson: Gson

        init {
            val builder = GsonBuilder()
                    .setExclusionStrategies(AnnotatedFieldExclusionStrategy.INSTANCE, RealmExclusionStrategy.INSTANCE)
            // Participant types are registered on the adapter before create, so the built Gson can
            // handle them.
            gson = builder.registerTypeAdapter(Event::class.java, EventAdapter().apply { ParticipantEventTypes.registerTypes(this) }).create()
        }

    }

    private var currentPlayer: Player? = null

    init {

        // Every message from the base store goes to handleIncoming.
        onReceive { handleIncoming(it) }
    }

    fun sendPlayer(player: Player) {
        val event = PlayerAddedEvent(player)
        // The logged size is the byte length of the JSON in UTF-8.
        println(("Sending " + "\n"
                + " " + gson.toJson(event).toByteArray().size + " bytes"))
        // When socket() returns null, the event is not sent.
        socket()?.send(gson.toJson(event))
    }

    fun handleIncoming(message: String) {

        val (typeName, body) = NamedTypeAdapter.Companion.fromJson(gson, message)


        // Only "pnf" is handled and other types are ignored; its body is cast to String and throws
        // if it is anything else.
        when (typeName) {
            "pnf" -> removePlayer(body as String)
        }

    }

    fun sendPlayerStatus(player: Player) {
        // Saved before sending so that a later "pnf" for this key can re-send the full player.
        currentPlayer = player

        val event = PlayerHpChangedEvent(player.key, player.hp)
        println("Sending " + "\n" + " " + gson.toJson(event))
        socket()?.send(gson.toJson(event))
    }

    // Re-sends the stored player when its key comes back and forgets it afterwards
    fun removePlayer(key: String) {
        if (key == currentPlayer?.key) {
            sendPlayer(currentPlayer!!)
            currentPlayer = null
        }
    }
}
