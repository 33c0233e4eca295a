package io.vokal.d20.core.model.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import io.vokal.d20.adapter.EventAdapter;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.participant.ParticipantEventTypes;
import io.vokal.d20.events.Event;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    @Test
    public void eventsFromTheGameMasterUpdateTheKnownPlayerOnly() {
        EventAdapter adapter = new EventAdapter();
        ParticipantEventTypes.registerTypes(adapter);
        Gson gson = new GsonBuilder().registerTypeAdapter(Event.class, adapter).create();
        PlayerManager manager = PlayerManager.Companion.getInstance();
        Player player = new Player();
        player.setKey("ayla");
        player.setName("Ayla");
        manager.addOrUpdatePlayer(player);

        Event tempHp = gson.fromJson("{\"type\":\"pe_pthe\",\"playerKey\":\"ayla\",\"tempHp\":7}", Event.class);
        Event rename = gson.fromJson("{\"type\":\"pe_pne\",\"playerKey\":\"ayla\",\"newName\":\"Ayla the Bold\"}", Event.class);
        Event stranger = gson.fromJson("{\"type\":\"pe_pthe\",\"playerKey\":\"nobody\",\"tempHp\":3}", Event.class);
        assertTrue(manager.handleEvent(tempHp));
        assertTrue(manager.handleEvent(rename));
        assertTrue(manager.handleEvent(stranger));

        assertEquals(7, manager.getPlayer("ayla").getTemp_hp());
        assertEquals("Ayla the Bold", manager.getPlayer("ayla").getName());
        assertFalse(manager.hasPlayer("nobody"));
    }
}
