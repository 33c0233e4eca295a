/*
 * Lets the user view a player's combat numbers and edit the four modifiers added to them. onCreate
 * fills read-only values beside editable fields seeded with the stored modifiers: the dex ability
 * bonus for initiative, AC without modifier, race speed, and proficiency from level. Leaving
 * through back, or through the tablet done button, saves the fields in a Realm transaction through
 * ModifierSaveAction and returns RESULT_OK. The Realm and the Player both load lazily, the Player
 * through that Realm, and the Realm is closed in onDestroy.
 */
package io.vokal.d20.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.realm.Realm;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.StringResourceIds;
import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.model.PlayerDetailsKt;
import io.vokal.d20.core.model.PlayerKt;
import io.vokal.d20.core.model.Race;
import io.vokal.d20.core.util.ConfigUtils;
import io.vokal.d20.core.util.ResourceText;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

public final class CombatModifierActivity extends AppCompatActivity {

  // Companion
  public static final CombatModifierKeys Companion = new CombatModifierKeys(null);
  public static String EXTRA_NAME = "name";
  private final Lazy realmLazy = LazyKt.lazy(new RealmLazyInitializer(this));
  private final Lazy playerLazy = LazyKt.lazy(new PlayerLazyInitializer(this));
  private HashMap viewCache;

  /**
   * Any exception from Integer.parseInt gives the default. So null, "abc", " 3" (parseInt does not
   * trim) or a value beyond int range all yield defaultValue, while "-2" yields -2.
   */
  public final int parseIntOrDefault(String value, int defaultValue) {
    int result;
    try {
      result = Integer.parseInt(value);
    } catch (Exception e) {
      result = defaultValue;
    }

    return result;
  }

  public static final String getExtraName() {
    return EXTRA_NAME;
  }

  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }

  @Override
  protected void attachBaseContext(Context base) {
    // Wraps the base context with Calligraphy's context wrapper before the activity builds on it.
    super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(base));
  }

  public final Realm getRealm() {
    return (Realm) this.realmLazy.getValue();
  }

  public final Player getPlayer() {
    // Runs PlayerLazyInitializer on first use. The player found by the intent's key extra must
    // exist, since onCreate reads its fields directly.
    return (Player) this.playerLazy.getValue();
  }

  @Override
  public void onBackPressed() {
    // Saves the entered modifiers before leaving
    getRealm().executeTransaction(new ModifierSaveAction(this));
    // The result must be set before super.onBackPressed finishes the activity, or the caller would
    // not receive it.
    this.setResult(RESULT_OK);
    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    getRealm().close();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(LayoutIds.combat_mods);
    if (!ConfigUtils.isTablet(this)) {
      this.setSupportActionBar((Toolbar) this.findCachedView(ViewIds.toolbar));
      ActionBar supportBar = this.getSupportActionBar();
      if (supportBar != null) {
        supportBar.setTitle(ResourceText.fontSpannableFromResource(this, StringResourceIds.set_modifiers));
      }
    } else {
      Toolbar toolbar = (Toolbar) this.findCachedView(ViewIds.toolbar);
      toolbar.setVisibility(View.GONE);
    }

    ((TextView) this.findCachedView(ViewIds.initiative_value)).setText(String.valueOf(PlayerDetailsKt.abilityBonus(PlayerKt.dex(this.getPlayer()))));
    ((TextView) this.findCachedView(ViewIds.ac_value)).setText(String.valueOf(PlayerKt.acWithoutMod(this.getPlayer())));
    TextView speedView = (TextView) this.findCachedView(ViewIds.speed_value);
    Race race = getPlayer().getRace();
    String speed;
    if (race != null) {
      speed = String.valueOf(race.getSpeed());
    } else {
      speed = "0";
    }

    // Speed falls back to "0" when there is no race. Proficiency, set next, is (level - 1) / 4 + 2
    // with integer division: level 1 gives 2, level 4 gives 2, level 5 gives 3, and level 9 gives
    // 4.
    speedView.setText(speed);
    ((TextView) this.findCachedView(ViewIds.proficiency_value)).setText(String.valueOf((PlayerKt.level(this.getPlayer()) - 1) / 4 + 2));
    ((EditText) this.findCachedView(ViewIds.initiative_mod)).setText(String.valueOf(this.getPlayer().getInitiative_mod()));
    ((EditText) this.findCachedView(ViewIds.ac_mod)).setText(String.valueOf(this.getPlayer().getAc_mod()));
    ((EditText) this.findCachedView(ViewIds.speed_mod)).setText(String.valueOf(this.getPlayer().getSpeed_mod()));
    ((EditText) this.findCachedView(ViewIds.proficiency_mod)).setText(String.valueOf(this.getPlayer().getProficiency_mod()));
    // Tablets show the done button as the way out and size the window once the modifier container
    // is laid out. Phones hide the button and rely on back.
    if (ConfigUtils.isTablet(this)) {
      ((Button) this.findCachedView(ViewIds.done)).setOnClickListener((new DoneClickListener(this)));
      LinearLayout container = (LinearLayout) this.findCachedView(ViewIds.mod_container);
      container.getViewTreeObserver().addOnGlobalLayoutListener(new ModContainerLayoutListener(container, this));
    } else {
      Button button = (Button) this.findCachedView(ViewIds.done);
      button.setVisibility(View.GONE);
    }

  }
}
