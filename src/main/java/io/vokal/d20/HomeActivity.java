package io.vokal.d20;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import io.realm.Realm;
import io.vokal.d20.core.activity.BaseActivity;
import io.vokal.d20.core.activity.NavListener;
import io.vokal.d20.core.fragment.HomeFragment;
import io.vokal.d20.core.model.D20Config;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.model.PlayerHolder;
import io.vokal.d20.core.model.PlayerRefresh;
import io.vokal.d20.core.model.RealmHolder;

/**
 * The character sheet: opens the character whose key the title screen passes and hosts HomeFragment,
 * whose pages the menu's drawer items select.
 */
public class HomeActivity extends BaseActivity implements RealmHolder, PlayerHolder, PlayerRefresh, NavListener {
    public static final HomeCompanion Companion = new HomeCompanion(null);
    private static final String nameKey = "player_key";

    private Realm realm;
    private Player player;
    private HomeFragment homeFragment;
    private Menu menu;

    public static String getNameKey() {
        return nameKey;
    }

    public static long getHomeNumber() {
        return R.id.drawer_home;
    }

    @Override
    public Realm getRealm() {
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
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        player = (Player) getRealm().where(Player.class).equalTo("key", getIntent().getStringExtra(nameKey)).findFirst();
        setTitle(player.getName());
        homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commit();
    }

    /** Shows the sheet anew, so every page reads the character's current state. */
    @Override
    public void refresh() {
        getSupportFragmentManager().beginTransaction().detach(homeFragment).attach(homeFragment).commit();
    }

    /** The sheet's pager reports the page it shows; the matching drawer item is checked. */
    @Override
    public void onAmountSet(int id) {
        if (menu != null && menu.findItem(id) != null) {
            menu.findItem(id).setChecked(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.drawer, menu);
        this.menu = menu;
        onAmountSet((int) getHomeNumber());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        homeFragment.selectDrawerPage(item.getItemId());
        onAmountSet(item.getItemId());
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }
}
