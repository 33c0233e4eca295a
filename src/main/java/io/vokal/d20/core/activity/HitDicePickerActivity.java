/*
 * Hands one Player, loaded by its key extra, to HitDiceAdapter for display in a RecyclerView, and
 * returns RESULT_OK with no data when Done is pressed. The Realm, the Analytics client and the
 * Player each come from a lazy delegate that is built on first access. Loading the Player opens
 * the Realm first, since PlayerLoader queries through getRealm. onCreate sets up the toolbar or
 * the Done button depending on device type, and onDestroy closes the Realm. Views are looked up
 * once and kept in a map by id.
 */
package io.vokal.d20.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.segment.analytics.Analytics;

import io.realm.Realm;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.StringResourceIds;
import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.D20Config;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.model.RealmHolder;
import io.vokal.d20.core.util.ConfigUtils;
import io.vokal.d20.core.util.ResourceText;

import java.util.HashMap;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class HitDicePickerActivity extends AppCompatActivity implements RealmHolder {
  /**
   * Both getNameExtra and playerKeyExtra return this value.
   */
  private static String nameExtra = "name";

  public static final HitDicePickerKeys keys = new HitDicePickerKeys(null);
  // Property metadata for the lazily created delegates
  private HashMap viewCache;

  public static final String getNameExtra() {
    return nameExtra;
  }

  // The form PlayerStatusFragment starts this screen with.
  public static final String playerKeyExtra() {
    return nameExtra;
  }

  /**
   * A view that is not found is stored as null, which reads back like a miss, so it is looked up
   * again on every call.
   */
  public View findCachedView(int viewId) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View v = (View)this.viewCache.get(Integer.valueOf(viewId));
    if(v == null) {
      v = this.findViewById(viewId);
      this.viewCache.put(Integer.valueOf(viewId), v);
    }

    return v;
  }

  private final Lazy realmLazy = LazyKt.lazy(new HitDicePickerActivity.RealmLoader(this));
  private final Lazy analyticsLazy = LazyKt.lazy(new HitDicePickerActivity.AnalyticsLoader(this));
  /**
   * Evaluating this delegate also forces realmLazy, because PlayerLoader reads through getRealm;
   * field order does not matter, since nothing runs until getPlayer is called.
   */
  private final Lazy playerLazy = LazyKt.lazy(new HitDicePickerActivity.PlayerLoader(this));

  @Override
  public Realm getRealm() {
    return (Realm) this.realmLazy.getValue();
  }

  public final Analytics getAnalytics() {
    return (Analytics) this.analyticsLazy.getValue();
  }

  public final Player getPlayer() {
    return (Player) this.playerLazy.getValue();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(LayoutIds.hitdice_activity);
    // On phones the toolbar becomes the action bar and the Done button is hidden; on tablets only
    // the toolbar is hidden, so Done stays visible.
    if(!ConfigUtils.isTablet(this)) {
      this.setSupportActionBar((Toolbar)this.findCachedView(ViewIds.toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
        actionBar.setTitle(ResourceText.fontSpannableFromResource(this, StringResourceIds.spend_hit_dice));
      }

      ((Button)this.findCachedView(ViewIds.done)).setVisibility(View.GONE);
    } else {
      ((Toolbar)this.findCachedView(ViewIds.toolbar)).setVisibility(View.GONE);
    }

    ((RecyclerView)this.findCachedView(ViewIds.picker_view)).setHasFixedSize(true);
    ((RecyclerView)this.findCachedView(ViewIds.picker_view)).setLayoutManager(new LinearLayoutManager(this));
    // When no Player matches the key extra, the player is null and the check throws before the
    // adapter is built.
    Player player = this.getPlayer();
    Intrinsics.checkNotNullExpressionValue(player, "player");
    RecyclerView.Adapter adapter = new HitDiceAdapter(this, player);
    ((RecyclerView)this.findCachedView(ViewIds.picker_view)).setAdapter(adapter);
    ((Button)this.findCachedView(ViewIds.done)).setOnClickListener(new HitDicePickerActivity.DoneClickListener(this));
  }

  @Override
  protected void attachBaseContext(Context base) {
    // Wrapping the base context with Calligraphy lets that library apply custom fonts to views
    // this activity inflates; Android calls this method before onCreate.
    super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(base));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Closes the Realm that PlayerLoader read the player from, once super.onDestroy has run.
    this.getRealm().close();
  }

  static final class PlayerLoader extends Lambda implements Function0 {
    final HitDicePickerActivity activity;

    public final Player loadPlayer() {
      // Returns the first Player whose key equals the intent extra named by keys.getExtraKey(), or
      // null when none matches.
      return this.activity.getRealm().where(Player.class).equalTo("key", this.activity.getIntent().getStringExtra(HitDicePickerActivity.keys.getExtraKey())).findFirst();
    }

    @Override
    public Object invoke() {
      return this.loadPlayer();
    }

    PlayerLoader(HitDicePickerActivity activity) {
      super(0);
      this.activity = activity;
    }
  }

  static final class AnalyticsLoader extends Lambda implements Function0 {
    final HitDicePickerActivity activity;

    public final Analytics createAnalytics() {
      // Analytics.with returns the client for this context; it is only requested when getAnalytics
      // is first called.
      return Analytics.with(this.activity);
    }

    @Override
    public Object invoke() {
      return this.createAnalytics();
    }

    AnalyticsLoader(HitDicePickerActivity activity) {
      super(0);
      this.activity = activity;
    }
  }

  static final class RealmLoader extends Lambda implements Function0 {
    final HitDicePickerActivity activity;

    public final Realm createRealm() {
      return Realm.getInstance(D20Config.Companion.getInstance(this.activity));
    }

    @Override
    public Object invoke() {
      return this.createRealm();
    }

    RealmLoader(HitDicePickerActivity activity) {
      super(0);
      this.activity = activity;
    }
  }

  static final class DoneClickListener implements View.OnClickListener {
    final HitDicePickerActivity activity;

    @Override
    public final void onClick(View v) {
      // No data intent is attached, so the caller learns only that Done was pressed.
      this.activity.setResult(RESULT_OK);
      this.activity.finish();
    }

    DoneClickListener(HitDicePickerActivity activity) {
      this.activity = activity;
    }
  }
}
