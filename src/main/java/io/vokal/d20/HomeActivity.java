/*
 * Shows the character sheet: onCreate loads the character named by the key extra from a Realm
 * opened on first use, puts HomeFragment in the container, and wires the drawer so picking an item
 * both turns the fragment's page and checks that item. A player-package PlayerStore feeds the
 * title and drawer header through observables tied to the lifecycle. The table PlayerStore gets
 * its connection callback before start, so a connection that comes up sends the whole player, and
 * each hp change then sends only the status. onDestroy disconnects the table and closes the Realm
 * if it was opened.
 */
package io.vokal.d20;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import io.realm.Realm;
import io.vokal.d20.core.activity.BaseActivity;
import io.vokal.d20.core.activity.NavListener;
import io.vokal.d20.core.fragment.HomeFragment;
import io.vokal.d20.core.model.D20Config;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.model.PlayerHolder;
import io.vokal.d20.core.model.PlayerKt;
import io.vokal.d20.core.model.PlayerRefresh;
import io.vokal.d20.core.model.RealmHolder;
import kotlin.Unit;

/**
 * The character sheet: opens the character whose key the title screen passes and hosts HomeFragment,
 * whose pages the drawer's items select. While it is open the character is at the game master's
 * table, if discovery finds one: announced when the connection comes up, its hp sent on each change.
 */
public class HomeActivity extends BaseActivity implements RealmHolder, PlayerHolder, PlayerRefresh, NavListener {
    public static final HomeCompanion Companion = new HomeCompanion(null);
    /**
     * Name of the intent extra that carries the character's key; onCreate matches its value
     * against the key column of Player.
     */
    private static final String nameKey = "player_key";

    private Realm realm;
    private Player player;
    private HomeFragment homeFragment;
    private DrawerLayout drawer;
    private NavigationView navigation;
    private PlayerStore table;

    public static String getNameKey() {
        return nameKey;
    }

    /**
     * Returned as a long, so onCreate casts it back to int, the type that drawer item ids and
     * setCheckedItem use.
     */
    public static long getHomeItemId() {
        return R.id.drawer_home;
    }

    @Override
    public Realm getRealm() {
        // Opened on the first call and reused after that; onDestroy closes it only if this ran.
        if (realm == null) {
            realm = Realm.getInstance(D20Config.getInstance(this));
        }
        return realm;
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // findFirst returns null when no stored character has this key.
        player = getRealm().where(Player.class).equalTo("key", getIntent().getStringExtra(nameKey)).findFirst();
        homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commit();

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigation = (NavigationView) findViewById(R.id.navigation);
        navigation.inflateMenu(R.menu.drawer);
        // A drawer tap sends the item id to the fragment, which turns to that page, and to
        // onAmountSet, which checks the same item, so the drawer and the page agree.
        navigation.setNavigationItemSelectedListener(item -> {
            homeFragment.selectDrawerPage(item.getItemId());
            onAmountSet(item.getItemId());
            drawer.closeDrawers();
            return true;
        });
        // Checks the home item at start, so the drawer opens with home checked before any other
        // page is chosen.
        onAmountSet((int) getHomeItemId());
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        toolbar.setNavigationOnClickListener(v -> drawer.openDrawer(Gravity.START));

        View header = navigation.inflateHeaderView(R.layout.drawer_header);
        io.vokal.d20.player.PlayerStore store = new io.vokal.d20.player.PlayerStore(player.getKey(), getRealm());
        // bindToLifecycle ends each subscription with the activity, so these callbacks stop
        // touching the header views once the activity is gone.
        store.getPlayerObservable().compose(this.<Player>bindToLifecycle()).subscribe(current -> {
            setTitle(current.getName());
            ((TextView) header.findViewById(R.id.details)).setText(PlayerKt.raceAndLevels(current));
        });
        store.getNameObservable().compose(this.<String>bindToLifecycle())
                .subscribe(((TextView) header.findViewById(R.id.character_name))::setText);
        // Null images are dropped before decoding; the stored Base64 text is turned into bytes
        // that Glide loads into the header's profile image.
        store.getImageObservable().filter(image -> image != null).compose(this.<String>bindToLifecycle()).subscribe(image ->
                Glide.with(this).load(Base64.decode(image, Base64.DEFAULT)).into((ImageView) header.findViewById(R.id.profile_image)));

        table = new PlayerStore(this);
        // Set before start so the callback is already in place when the first connection comes up;
        // each later reconnection sends the whole player again.
        table.setOnConnectionChanged(connected -> {
            if (connected) table.sendPlayer(player);
            return Unit.INSTANCE;
        });
        // Each hp emission sends only the player's status, not the whole player that the
        // connection callback sends.
        store.getHpObservable().compose(this.<Integer>bindToLifecycle()).subscribe(hp -> table.sendPlayerStatus(player));
        table.start();
    }

    /** Shows the sheet anew, so every page reads the character's current state. */
    @Override
    public void refresh() {
        // Detaching and attaching the same fragment in one transaction destroys and rebuilds its
        // view while keeping the fragment instance.
        getSupportFragmentManager().beginTransaction().detach(homeFragment).attach(homeFragment).commit();
    }

    /** The sheet's pager reports the page it shows; the matching drawer item is checked. */
    @Override
    public void onAmountSet(int id) {
        navigation.setCheckedItem(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        table.disconnect();
        if (realm != null) {
            // Releases the instance that getRealm opened; with no earlier getRealm call there is
            // nothing to close.
            realm.close();
        }
    }
}
