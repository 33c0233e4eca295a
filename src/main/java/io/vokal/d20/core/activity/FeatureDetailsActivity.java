/*
 * Shows the name and description of one ClassFeature, found in Realm by the string passed as the
 * intent extra "key". The Realm comes from a lazy delegate that is opened on the first getRealm
 * call, which onCreate makes for the lookup, and onDestroy closes it. View lookups go through
 * findCachedView, which keeps each view it finds in a map keyed by view id.
 */
package io.vokal.d20.core.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import io.realm.Realm;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.StringResourceIds;
import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.ClassFeature;
import io.vokal.d20.core.model.D20Config;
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

public final class FeatureDetailsActivity extends AppCompatActivity implements RealmHolder {
  /**
   * Holds the same "key" name that onCreate reads as a literal, so the two must stay equal.
   */
  private static String extraKey = "key";

  public static final FeatureDetailsKeys keys = new FeatureDetailsKeys(null);
  // Property metadata for the lazily created delegates
  private HashMap viewCache;

  public static final String getExtraKey() {
    return extraKey;
  }

  /**
   * The map is created on first use; a view that findViewById cannot find is stored as null, which
   * reads back like a miss, so it is searched for again on every call.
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

  /**
   * LazyKt.lazy runs RealmFactory on the first getValue and returns that same Realm on later
   * calls.
   */
  private final Lazy realmLazy = LazyKt.lazy(new FeatureDetailsActivity.RealmFactory(this));

  @Override
  public Realm getRealm() {
    return (Realm) this.realmLazy.getValue();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before any findCachedView call, because findViewById finds nothing
    // until then.
    this.setContentView(LayoutIds.item_details);
    // Phones use the toolbar as the action bar. Tablets hide it with GONE.
    if(!ConfigUtils.isTablet(this)) {
      this.setSupportActionBar((Toolbar)this.findCachedView(ViewIds.toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
        actionBar.setTitle(ResourceText.fontSpannableFromResource(this, StringResourceIds.feature_details));
      }
    } else {
      ((Toolbar)this.findCachedView(ViewIds.toolbar)).setVisibility(View.GONE);
    }

    String key = this.getIntent().getStringExtra("key");
    ClassFeature feature = this.getRealm().where(ClassFeature.class).equalTo("key", key).findFirst();
    // findFirst gives null when no feature has this key, and the check then throws at once instead
    // of failing later on getName; a null description would show as the text "null" through
    // String.valueOf.
    Intrinsics.checkNotNullExpressionValue(feature, "realm.where(ClassFeature…o(\"key\", key).findFirst()");
    ((TextView)this.findCachedView(ViewIds.item_name)).setText(ResourceText.fontSpannable(this, feature.getName()));
    ((TextView)this.findCachedView(ViewIds.description)).setText(String.valueOf(feature.getDescription()));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    this.getRealm().close();
  }

  static final class RealmFactory extends Lambda implements Function0 {
    final FeatureDetailsActivity activity;

    public final Realm createRealm() {
      return Realm.getInstance(D20Config.Companion.getInstance(this.activity));
    }

    @Override
    public Object invoke() {
      return this.createRealm();
    }

    RealmFactory(FeatureDetailsActivity activity) {
      super(0);
      this.activity = activity;
    }
  }
}
