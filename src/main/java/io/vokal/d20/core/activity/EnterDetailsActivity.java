/*
 * Opens the player-details screen for one stored Player. onCreate lazily opens the Realm, finds
 * the Player whose key matches the intent extra and keeps it in a notNull delegate. It then puts
 * an EnterDetailsFragment into the container. As PlayerHolder and RealmHolder, the activity
 * returns that player from getPlayer and the same Realm instance from getRealm. Back sets
 * RESULT_OK before leaving, and onDestroy closes the Realm.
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
import io.vokal.d20.core.fragment.EnterDetailsFragment;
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

public final class EnterDetailsActivity
    extends AppCompatActivity
    implements PlayerHolder, RealmHolder {

  /**
   * Supplies the intent-extra name under which the player's key arrives.
   */
  public static final EnterDetailsKeys companion = new EnterDetailsKeys(null);
  /**
   * getPlayer throws IllegalStateException if it is called before onCreate stores the player.
   */
  private final ReadWriteProperty playerDelegate = Delegates.INSTANCE.notNull();
  /**
   * onCreate's query triggers this first, so the getRealm call in onDestroy closes that instance.
   */
  private final Lazy realmLazy = LazyKt.lazy(new RealmFactory(this));
  private static String paramName = "name";
  /**
   * Index 0 is mPlayer, passed by loadPlayer and storePlayer so the notNull delegate can name the
   * property.
   */
  private static final KProperty[] propertyDelegates = new KProperty[]{
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(
          EnterDetailsActivity.class), "mPlayer", "getMPlayer()Lio/vokal/d20/core/model/Player;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
          EnterDetailsActivity.class), "realm", "getRealm()Lio/realm/Realm;")),
  };

  private final Player loadPlayer() {
    return (Player) playerDelegate.getValue(this, propertyDelegates[0]);
  }

  public static final String getParamName() {
    return paramName;
  }

  /** The player-key extra under the names the sheet's fragments use. */
  public static final class EnterDetailsExtras {
    /**
     * Takes paramName's value when this class initializes, so it reads "name".
     */
    public static final String extraPlayerKey = paramName;

    public static String playerKeyExtra() {
      return extraPlayerKey;
    }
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

  /**
   * Leaves the held player unchanged; only onCreate's storePlayer sets it.
   */
  @Override public void setPlayer(Player p) {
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
      actionBar.setTitle(ResourceText.fontSpannableFromResource(this, StringResourceIds.player_details));
    }

    // A missing extra or a key with no match makes findFirst return null.
    Player player = getRealm()
        .where(Player.class)
        .equalTo("key", getIntent().getStringExtra(companion.getExtraKey()))
        .findFirst();
    // Throws IllegalStateException carrying the query text when no player matched, so storePlayer
    // never holds null.
    Intrinsics.checkExpressionValueIsNotNull(player, "realm.where(Player::clas\u2026(PARAM_NAME)).findFirst()");
    storePlayer(player);
    // Runs DetailsFragmentAction on a fragment transaction, placing EnterDetailsFragment in the
    // container.
    FragmentTransactionHelper.inTransaction(this, EnterDetailsActivity.DetailsFragmentAction.INSTANCE);
  }

  public void onBackPressed() {
    // Set before super.onBackPressed finishes the activity, so the caller receives RESULT_OK.
    setResult(RESULT_OK);
    super.onBackPressed();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Closes the Realm that onCreate opened; the player object read from it should not be used
    // after this.
    getRealm().close();
  }

  private static final class RealmFactory extends Lambda implements Function0 {
    final EnterDetailsActivity activity;

    RealmFactory(final EnterDetailsActivity activity) {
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
   * Stateless, so one shared INSTANCE serves every onCreate.
   */
  private static final class DetailsFragmentAction extends Lambda implements Function1 {
    public static final DetailsFragmentAction INSTANCE = new DetailsFragmentAction();

    public final void replaceContainer(FragmentTransaction transaction) {
      // Throws if the transaction is null, before replace is called.
      Intrinsics.checkParameterIsNotNull(transaction, "$receiver");
      transaction.replace(ViewIds.container, new EnterDetailsFragment());
    }

    DetailsFragmentAction() {
      super(1);
    }

    public Object invoke(Object transaction) {
      replaceContainer((FragmentTransaction)transaction);
      return Unit.INSTANCE;
    }
  }

  /**
   * Looks up each id once with findViewById and caches the view in a lazily created map, boxing
   * the id as the key; null results are retried on the next call.
   */
  public View getCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  private HashMap viewCache;
}
