// Stand-in for the game master's table, the app a sheet joins: not rebuilt, a plain websocket server on
// port 5000 at /player. It decodes each event with the app's own Gson, hands it to PlayerManager and
// ParticipantManager and prints what they then hold. Its PlayerManager needs the Android main looper,
// so it runs under Robolectric: mvn -B -q test -Dtest=TableLauncher
package master;

import io.vokal.d20.PlayerStore;
import io.vokal.d20.core.cache.NamedType;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.model.participants.Participant;
import io.vokal.d20.core.model.participants.ParticipantManager;
import io.vokal.d20.core.model.participants.PlayerParticipant;
import io.vokal.d20.core.model.player.PlayerManager;
import io.vokal.d20.core.participant.PlayerHpChangedEvent;
import io.vokal.d20.events.Event;
import java.net.InetSocketAddress;
import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class GameMasterTable extends WebSocketServer {
    public static final int PORT = 5000;
    private final PlayerManager players = PlayerManager.Companion.getInstance();
    private final ParticipantManager participants = new ParticipantManager();

    public GameMasterTable() {
        super(new InetSocketAddress(PORT));
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!"/player".equals(handshake.getResourceDescriptor())) {
            conn.close(CloseFrame.REFUSE, "no such endpoint");
        } else {
            System.out.println("Table: a sheet joined from " + conn.getRemoteSocketAddress());
        }
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String message) {
        // The sheet's pings ("hello") are no events.
        if (!message.startsWith("{")) return;
        Event event = PlayerStore.getGson().fromJson(message, Event.class);
        // An hp for a player the table does not know yet: "pnf" (player not found) asks for the player.
        if (event instanceof PlayerHpChangedEvent && !players.hasPlayer(((PlayerHpChangedEvent) event).getPlayer())) {
            conn.send(PlayerStore.getGson().toJson(new NamedType("pnf", ((PlayerHpChangedEvent) event).getPlayer())));
        }
        players.handleEvent(event);
        participants.handleEvent(event);
        System.out.println(holdings());
    }

    /** Each known player's name and hp, then the turn order. */
    public synchronized String holdings() {
        StringBuilder text = new StringBuilder("Table players:");
        for (Player player : players.playerList()) {
            text.append("\n  ").append(player.getName()).append(" hp ").append(player.getHp());
        }
        text.append("\nTurn order:");
        for (Participant participant : participants.getParticipants()) {
            Player player = players.getPlayerOrNull(((PlayerParticipant) participant).getPlayerKey());
            text.append(" ").append(player == null ? "?" : player.getName()).append(" (").append(participant.getInitiative()).append(")");
        }
        return text.toString();
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        System.out.println("Table: a sheet left");
    }

    @Override
    public void onError(WebSocket conn, Exception error) {
        error.printStackTrace();
    }

    @Override
    public void onStart() {
        System.out.println("Table: listening on port " + getPort() + " at /player");
    }
}
