/*
 * Opens the ability-score entry screen for one stored Player. onCreate opens the Realm on first
 * use and loads the Player whose key matches the intent extra. It holds that player in a notNull
 * delegate and places a SpellUpdateFragment in the container. As PlayerHolder and RealmHolder, the
 * activity hands out that player and the same Realm instance. Back returns RESULT_OK, and
 * onDestroy closes the Realm.
 */
package io.vokal.d20.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import io.realm.Realm;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.StringResourceIds;
import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.fragment.SpellUpdateFragment;
import io.vokal.d20.core.model.D20Config;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.model.PlayerHolder;
import io.vokal.d20.core.model.RealmHolder;
import io.vokal.d20.core.util.FragmentTransactionHelper;
import io.vokal.d20.core.util.ResourceText;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class EnterStatsActivity
    extends AppCompatActivity
    implements PlayerHolder, RealmHolder {

  /**
   * Supplies the intent-extra name that onCreate reads the player's key from.
   */
  public static final EnterStatsKeys companion = new EnterStatsKeys(null);
  /**
   * getPlayer throws IllegalStateException until onCreate stores the player.
   */
  private final ReadWriteProperty playerDelegate = Delegates.INSTANCE.notNull();
  /**
   * Opened by onCreate's query, so the getRealm call in onDestroy closes that instance and does
   * not open a new one.
   */
  private final Lazy realmLazy = LazyKt.lazy(new RealmFactory(this));

  /**
   * Declared before PlayerKey on purpose: static fields initialize in textual order, so PlayerKey
   * copies "name" rather than null.
   */
  private static String paramName = "name";
  // The name AbilityScoresFragment starts this screen with.
  public static final String PlayerKey = paramName;

  /**
   * Index 0 is mPlayer, used by loadPlayer and storePlayer so the notNull delegate can name the
   * property in its error.
   */
  private static final KProperty[] propertyDelegates = new KProperty[]{
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(
          EnterStatsActivity.class), "mPlayer", "getMPlayer()Lio/vokal/d20/core/model/Player;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
          EnterStatsActivity.class), "realm", "getRealm()Lio/realm/Realm;")),
  };

  private final Player loadPlayer() {
    return (Player) playerDelegate.getValue(this, propertyDelegates[0]);
  }

  public static final String getParamName() {
    return paramName;
  }

  private final void storePlayer(Player p) {
    playerDelegate.setValue(this, propertyDelegates[0], p);
  }

  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
  }

  @Override public Player getPlayer() {
    return loadPlayer();
  }

  @Override public void setPlayer(Player p) {
    // no op
  }

  @Override public Realm getRealm() {
    return (Realm) this.realmLazy.getValue();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.base_details);
    setSupportActionBar((Toolbar)getCachedView(ViewIds.toolbar));
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(ResourceText.fontSpannableFromResource(this,
          StringResourceIds.enter_ability_scores));
    }

    // findFirst returns null when the extra is missing or no Player has that key.
    Player player = getRealm()
        .where(Player.class)
        .equalTo("key", getIntent().getStringExtra(companion.getExtraKey()))
        .findFirst();
    // Throws IllegalStateException with the query text when nothing matched, so a null player is
    // never stored.
    Intrinsics.checkExpressionValueIsNotNull(player, "realm.where(Player::clas\u2026(PARAM_NAME)).findFirst()");
    storePlayer(player);
    // Runs StatsFragmentAction on a fragment transaction, placing SpellUpdateFragment in the
    // container.
    FragmentTransactionHelper.inTransaction(this, EnterStatsActivity.StatsFragmentAction.INSTANCE);
  }

  public void onBackPressed() {
    // RESULT_OK must be set before super.onBackPressed finishes the activity, or the caller would
    // not receive it.
    setResult(RESULT_OK);
    super.onBackPressed();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Closes the lazily opened Realm; the loaded Player should not be used after this.
    getRealm().close();
  }

  private static final class RealmFactory extends Lambda implements Function0 {
    final EnterStatsActivity activity;

    RealmFactory(final EnterStatsActivity activity) {
      super(0);
      this.activity = activity;
    }

    public final Realm createRealm() {
      return Realm.getInstance(D20Config.Companion.getInstance(activity));
    }

    public Object invoke() {
      return createRealm();
    }
  }

  /**
   * Stateless; the single INSTANCE is shared across every onCreate.
   */
  private static final class StatsFragmentAction extends Lambda implements Function1 {
    public final void replaceContainer(FragmentTransaction transaction) {
      // Throws if the transaction is null, before replace is called.
      Intrinsics.checkParameterIsNotNull(transaction, "$receiver");
      transaction.replace(ViewIds.container, new SpellUpdateFragment());
    }

    public static final StatsFragmentAction INSTANCE = new StatsFragmentAction();

    StatsFragmentAction() {
      super(1);
    }

    public Object invoke(Object transaction) {
      replaceContainer((FragmentTransaction)transaction);
      return Unit.INSTANCE;
    }
  }

  private HashMap viewCache;

  /**
   * Caches each findViewById result in a lazily created map keyed by the boxed id; a null result
   * is looked up again next time.
   */
  public View getCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = findViewById(id);
      viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
}
