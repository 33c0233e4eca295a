/*
 * Checks how players follow events. PlayerManager is a shared singleton that takes events decoded
 * by PlayerStore's Gson and updates only players it already holds. ParticipantManager's
 * watchEvents stream reports each added player to its subscribers.
 */
package io.vokal.d20.core.model.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import io.vokal.d20.PlayerStore;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.model.participants.ParticipantManager;
import io.vokal.d20.core.participant.PlayerNameChangedEvent;
import io.vokal.d20.core.participant.PlayerTempHpChangedEvent;
import io.vokal.d20.events.Event;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    @Test
    public void eventsFromTheGameMasterUpdateTheKnownPlayerOnly() {
        Gson gson = PlayerStore.getGson();
        // The singleton is shared across the process, so the player added here remains for later
        // tests.
        PlayerManager manager = PlayerManager.Companion.getInstance();
        Player player = new Player();
        player.setKey("ayla");
        player.setName("Ayla");
        manager.addOrUpdatePlayer(player);

        // Each event goes to JSON and back as the base Event type, so PlayerStore's Gson must
        // restore the concrete event.
        Event tempHp = gson.fromJson(gson.toJson(new PlayerTempHpChangedEvent("ayla", 7)), Event.class);
        Event rename = gson.fromJson(gson.toJson(new PlayerNameChangedEvent("ayla", "Ayla the Bold")), Event.class);
        Event stranger = gson.fromJson(gson.toJson(new PlayerTempHpChangedEvent("nobody", 3)), Event.class);
        assertTrue(manager.handleEvent(tempHp));
        assertTrue(manager.handleEvent(rename));
        // An event for an unknown key is still accepted, but it creates no player, as checked
        // below.
        assertTrue(manager.handleEvent(stranger));

        assertEquals(7, manager.getPlayer("ayla").getTemp_hp());
        assertEquals("Ayla the Bold", manager.getPlayer("ayla").getName());
        assertFalse(manager.hasPlayer("nobody"));
    }

    @Test
    public void aWatcherThatTakesOneEventLeavesTheOtherWatchersEveryEvent() {
        ParticipantManager table = new ParticipantManager();
        List<Event> once = new ArrayList<>();
        List<Event> all = new ArrayList<>();
        // first() ends this subscription after one event without cutting off the other watcher.
        table.watchEvents().first().subscribe(e -> { once.add(e); });
        table.watchEvents().subscribe(e -> { all.add(e); });
        for (String key : new String[] {"ayla", "bron"}) {
            Player player = new Player();
            player.setKey(key);
            table.addPlayer(player);
        }
        assertEquals(1, once.size());
        // Adding two players yields two events, and both reach the unlimited watcher.
        assertEquals(2, all.size());
    }
}
