/*
 * Process-wide registry of players keyed by player key, fed by player events and by direct calls.
 * handleEvent routes PlayerAddedEvent to addOrUpdatePlayer, and routes the HP, temporary HP and
 * name events to updatePlayer with a small setter. Both paths store the player in the map and then
 * queue one callback per listener on the main looper. The single instance comes from
 * Companion.getInstance, which resolves a lazy delegate whose initializer reads the instance built
 * in Singleton's static block. Outgoing events go through sendEvent to a private EventBus that
 * watchEvents exposes.
 */
package io.vokal.d20.core.model.player;

import android.os.Handler;
import android.os.Looper;

import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.participant.PlayerAddedEvent;
import io.vokal.d20.core.participant.PlayerHpChangedEvent;
import io.vokal.d20.core.participant.PlayerNameChangedEvent;
import io.vokal.d20.core.participant.PlayerTempHpChangedEvent;
import io.vokal.d20.events.Event;
import io.vokal.d20.events.EventBus;
import io.vokal.d20.events.EventHandler;
import io.vokal.d20.events.EventHandlerObservables;
import io.vokal.d20.events.EventSender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Observer;

public final class PlayerManager implements EventHandler, EventSender {

    public static final Companion Companion = new Companion(null);
    /**
     * Backs Companion.getInstance. Its initializer is InstanceInitializer, so the first getValue
     * is what creates the manager.
     */
    static final Lazy instanceDelegate = LazyKt.lazy(InstanceInitializer.INSTANCE);

    private final EventBus eventBus = new EventBus();
    private final Handler handler;
    /**
     * Created with MapsKt.mutableMapOf, a LinkedHashMap, so playerList iterates in the order keys
     * were first added.
     */
    private final Map<String, Player> players;
    /**
     * getListeners returns this list as-is, so callers add and remove listeners on it directly. It
     * is iterated on the calling thread when callbacks are queued.
     */
    private final List<PlayerChangeListener> listeners;

    public final List<PlayerChangeListener> getListeners() {
        return listeners;
    }

    /**
     * Returns null for an unknown key, so use this rather than getPlayer when the player may be
     * absent.
     */
    public final Player getPlayerOrNull(@NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return players.get(key);
    }

    /**
     * Throws NullPointerException through Intrinsics.throwNpe when the key is absent or maps to
     * null.
     */
    public final Player getPlayer(@NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Player player = players.get(key);
        if (player == null) {
            Intrinsics.throwNpe();
        }

        return player;
    }

    public final boolean hasPlayer(@NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return players.containsKey(key);
    }

    @NotNull
    public final Collection<Player> playerList() {
        // A view of the map's values, not a snapshot, so later additions show up in it.
        return players.values();
    }

    public final void addOrUpdatePlayer(@NotNull Player player) {
        Intrinsics.checkParameterIsNotNull(player, "player");
        // Must be worked out before put, because containsKey is always true afterwards and every
        // call would look like a change.
        boolean isNewPlayer = !players.containsKey(player.getKey());
        players.put(player.getKey(), player);
        // Example: the first call for key k notifies onPlayerAdded. A second call with k replaces
        // the stored object and notifies onPlayerChanged.
        if(isNewPlayer) onPlayerAdded(listeners, player);
        else onPlayerChanged(listeners, player);
    }

    public final void updatePlayer(@NotNull String key, @NotNull Function1<? super Player, Unit> func) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(func, "func");
        // An unknown key is a silent no-op: func does not run and no listener is told.
        if (players.containsKey(key)) {
            Player player = players.get(key);
            if (player == null) {
                Intrinsics.throwNpe();
            }

            func.invoke(player);
            players.put(key, player);
            onPlayerChanged(listeners, player);
        }
    }

    @Override
    public boolean handleEvent(@NotNull Event e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        System.out.println("Handling player event " + e.getName());
        boolean handled;
        // Each of the four recognised events returns true even when updatePlayer found no player
        // for the key. Any other event returns false.
        if (e instanceof PlayerAddedEvent) {
            PlayerAddedEvent addedEvent = (PlayerAddedEvent)e;
            addOrUpdatePlayer(addedEvent.getPlayer());
            handled = true;
        } else if (e instanceof PlayerHpChangedEvent) {
            // Each anonymous Function1 captures e and copies one field onto the stored player. The
            // Object overload implements Function1.invoke, casts, and returns Unit.INSTANCE.
            updatePlayer(((PlayerHpChangedEvent) e).getPlayer(), new Function1() {
                public Object invoke(Object o) {
                    this.invoke((Player)o);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull Player player) {
                    Intrinsics.checkParameterIsNotNull(player, "player");
                    player.setHp(((PlayerHpChangedEvent)e).getHp());
                }
            });
            handled = true;
        } else if (e instanceof PlayerTempHpChangedEvent) {
            updatePlayer(((PlayerTempHpChangedEvent) e).getPlayerKey(), new Function1() {
                public Object invoke(Object o) {
                    this.invoke((Player)o);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull Player player) {
                    Intrinsics.checkParameterIsNotNull(player, "player");
                    player.setTemp_hp(((PlayerTempHpChangedEvent)e).getTempHp());
                }
            });
            handled = true;
        } else if (e instanceof PlayerNameChangedEvent) {
            updatePlayer(((PlayerNameChangedEvent) e).getPlayerKey(), new Function1() {
                public Object invoke(Object o) {
                    this.invoke((Player)o);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull Player player) {
                    Intrinsics.checkParameterIsNotNull(player, "player");
                    player.setName(((PlayerNameChangedEvent)e).getNewName());
                }
            });
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void sendEvent(@NotNull Event e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.eventBus.sendEvent(e);
    }

    @NotNull
    public Observer<Event> handler() {
        return EventHandlerObservables.toObservable(this);
    }

    @NotNull
    public Observer<Event> sender() {
        return this.eventBus.asObservable();
    }

    @NotNull
    public Observable<Event> watchEvents() {
        return this.eventBus.observeEvents();
    }

    // Listener callbacks are posted to the main thread
    private final void onPlayerAdded(List<? extends PlayerChangeListener> listeners, final Player player) {
        Iterator<? extends PlayerChangeListener> iterator = listeners.iterator();

        while(iterator.hasNext()) {
            final PlayerChangeListener listener = iterator.next();
            // Posting means listeners run on a later main-looper pass, after the map update and
            // after this method returns, even when it is called on the main thread. Each listener
            // receives the object held in the map, so it sees any edits made before it runs.
            this.handler.post(new Runnable() {
                public final void run() {
                    listener.onPlayerAdded(player);
                }
            });
        }

    }

    /**
     * Uses the same posting scheme as onPlayerAdded, but calls onPlayerChanged.
     */
    private final void onPlayerChanged(List<? extends PlayerChangeListener> listeners, final Player player) {
        Iterator<? extends PlayerChangeListener> iterator = listeners.iterator();

        while(iterator.hasNext()) {
            final PlayerChangeListener listener = iterator.next();
            this.handler.post(new Runnable() {
                public final void run() {
                    listener.onPlayerChanged(player);
                }
            });
        }

    }

    private PlayerManager() {
        // Binding to the main looper makes every posted callback run on the main thread, whichever
        // thread handled the event.
        this.handler = new Handler(Looper.getMainLooper());
        this.players = MapsKt.mutableMapOf();
        this.listeners = new ArrayList<>();
    }

    /**
     * Used only by Singleton; the no-argument constructor is private.
     */
    public PlayerManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        private static final KProperty[] delegatedProperties;

        @NotNull
        public final PlayerManager getInstance() {
            // The first call runs InstanceInitializer once, and later calls return the cached
            // manager. LazyKt.lazy synchronizes that first initialization by default.
            return (PlayerManager)PlayerManager.instanceDelegate.getValue();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        static {
            // Holds a reflective reference to the companion's "instance" property, named with its
            // getter signature.
            delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lio/vokal/d20/core/model/player/PlayerManager;"))};
        }
    }

    static final class Singleton {
        @NotNull
        public static Singleton INSTANCE = null;
        private static PlayerManager managerInstance = null;

        @NotNull
        public final PlayerManager getINSTANCE() {
            return managerInstance;
        }

        private Singleton() {
            INSTANCE = this;
            managerInstance = new PlayerManager(null);
        }

        static {
            // Runs the constructor once, when Singleton is first initialized, so INSTANCE and
            // managerInstance are set together.
            new Singleton();
        }
    }

    static final class InstanceInitializer extends Lambda<PlayerManager> implements Function0<PlayerManager> {
        public static final InstanceInitializer INSTANCE = new InstanceInitializer();

        InstanceInitializer() {
            super(0);
        }

        @NotNull
        @Override
        public final PlayerManager invoke() {
            // Reaching Singleton.INSTANCE here is what first initializes Singleton and so creates
            // the manager.
            return Singleton.INSTANCE.getINSTANCE();
        }
    }
}
