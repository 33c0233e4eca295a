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

/**
 * Lists one Player's hit dice for spending. The Player is found by matching the "name" extra
 * against Player.key.
 */
public final class HitDicePickerActivity extends android.support.v7.a.w implements RealmHolder {
  private static String nameExtra = "name";

  public static final HitDicePickerKeys keys = new HitDicePickerKeys(null);
  // Property metadata for the lazily created delegates
  private static final c.i.g[] propertyDelegates = new c.i.g[]{(c.i.g)c.f.b.u.a(new c.f.b.q(c.f.b.u.a(HitDicePickerActivity.class), "realm", "getRealm()Lio/realm/Realm;")), (c.i.g)c.f.b.u.a(new c.f.b.q(c.f.b.u.a(HitDicePickerActivity.class), "analytics", "getAnalytics()Lcom/segment/analytics/Analytics;")), (c.i.g)c.f.b.u.a(new c.f.b.q(c.f.b.u.a(HitDicePickerActivity.class), "player", "getPlayer()Lio/vokal/d20/core/model/Player;"))};
  private HashMap viewCache;

  public static final String getNameExtra() {
    return nameExtra;
  }

  // The form PlayerStatusFragment starts this screen with.
  public static final String playerKeyExtra() {
    return nameExtra;
  }

  /**
   * A miss is stored as null and looked up again on the next call, so only found views stay
   * cached.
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

  private final c.b_2 realmLazy = c.c_2.a((c.f.a.a_2)(new HitDicePickerActivity.RealmLoader(this)));
  private final c.b_2 analyticsLazy = c.c_2.a((c.f.a.a_2)(new HitDicePickerActivity.AnalyticsLoader(this)));
  private final c.b_2 playerLazy = c.c_2.a((c.f.a.a_2)(new HitDicePickerActivity.PlayerLoader(this)));

  @Override
  public Realm getRealm() {
    c.b_2 lazy = this.realmLazy;
    c.i.g property = propertyDelegates[0];
    return (Realm)lazy.a();
  }

  public final Analytics getAnalytics() {
    c.b_2 lazy = this.analyticsLazy;
    c.i.g property = propertyDelegates[1];
    return (Analytics)lazy.a();
  }

  public final Player getPlayer() {
    c.b_2 lazy = this.playerLazy;
    c.i.g property = propertyDelegates[2];
    return (Player)lazy.a();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(LayoutIds.hitdice_activity);
    // Phones hide the Done button, so on phones nothing in this code calls setResult. On tablets
    // the toolbar is hidden and Done stays visible.
    if(!ConfigUtils.isTablet(this)) {
      this.a((Toolbar)this.findCachedView(ViewIds.toolbar));
      android.support.v7.a.a_2 actionBar = this.b();
      if(actionBar != null) {
        actionBar.a((CharSequence)ResourceText.fontSpannableFromResource((Context)this, StringResourceIds.spend_hit_dice));
      }

      ((Button)this.findCachedView(ViewIds.done)).setVisibility(8);
    } else {
      ((Toolbar)this.findCachedView(ViewIds.toolbar)).setVisibility(8);
    }

    ((RecyclerView)this.findCachedView(ViewIds.picker_view)).setHasFixedSize(true);
    ((RecyclerView)this.findCachedView(ViewIds.picker_view)).setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this)));
    // PlayerLoader queries through getRealm, so reading the player also opens the realm. The
    // adapter receives whatever the query returned.
    Player player = this.getPlayer();
    c.f.b.j.a(player, "player");
    RecyclerView.Adapter adapter = (RecyclerView.Adapter)(new HitDiceAdapter(this, player));
    ((RecyclerView)this.findCachedView(ViewIds.picker_view)).setAdapter(adapter);
    ((Button)this.findCachedView(ViewIds.done)).setOnClickListener((View.OnClickListener)(new HitDicePickerActivity.DoneClickListener(this)));
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext((Context)uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(base));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    this.getRealm().close();
  }

  static final class PlayerLoader extends c.f.b.k implements c.f.a.a_2 {
    final HitDicePickerActivity activity;

    public final Player loadPlayer() {
      // The value sent under the "name" extra must be the player's key, because it is compared
      // with the key field and not with a display name.
      return (Player)this.activity.getRealm().where(Player.class).equalTo("key", this.activity.getIntent().getStringExtra(HitDicePickerActivity.keys.getExtraKey())).findFirst();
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

  static final class AnalyticsLoader extends c.f.b.k implements c.f.a.a_2 {
    final HitDicePickerActivity activity;

    public final Analytics createAnalytics() {
      return Analytics.with((Context)this.activity);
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

  static final class RealmLoader extends c.f.b.k implements c.f.a.a_2 {
    final HitDicePickerActivity activity;

    public final Realm createRealm() {
      return Realm.getInstance(D20Config.Companion.getInstance((Context)this.activity));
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
      // -1 is Activity.RESULT_OK. No data intent is attached, so the caller learns only that Done
      // was pressed.
      this.activity.setResult(-1);
      this.activity.finish();
    }

    DoneClickListener(HitDicePickerActivity activity) {
      this.activity = activity;
    }
  }
}
