/*
 * Shows one player class looked up by name in Realm. onCreate reads the intent's name extra,
 * queries the first matching PlayerClass and fills four text views with its name, hit dice,
 * proficiency and spell ability. Phones use the toolbar as the action bar with a styled title.
 * Tablets hide the toolbar and, through WindowSizeListener, size the window to the details after
 * layout. The Realm opens lazily on the first getRealm call and is closed in onDestroy.
 */
package io.vokal.d20.core.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.realm.Realm;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.StringResourceIds;
import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.PlayerClass;
import io.vokal.d20.core.model.RealmHolder;
import io.vokal.d20.core.util.ConfigUtils;
import io.vokal.d20.core.util.ResourceText;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

public final class ClassDetailsActivity extends AppCompatActivity implements RealmHolder {

  /**
   * This is not final, so getExtraName returns whatever it holds now. onCreate reads the literal
   * "name", which matches this only while it keeps its initial value.
   */
  private static String EXTRA_NAME = "name";
  // The name AddClassActivity and SelectClassFragment start this screen with.
  public static final String EXTRA_KEY = EXTRA_NAME;
  public static final ClassDetailsKeys Companion = new ClassDetailsKeys(null);
  // Private Properties
  private final Lazy realmLazy = LazyKt.lazy(new RealmInitializer(this));
  /**
   * Maps boxed view ids to found views and is created on the first lookup. A null result is stored
   * too but reads back as null, so that id is searched again next time.
   */
  private HashMap viewCache;

  public static final String getExtraName() {
    return EXTRA_NAME;
  }

  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public Realm getRealm() {
    // The first call runs RealmInitializer to open the instance. Later calls return the same one
    // until onDestroy closes it.
    return (Realm) this.realmLazy.getValue();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(LayoutIds.class_details);
    if (!ConfigUtils.isTablet(this)) {
      this.setSupportActionBar((Toolbar)this.findCachedView(ViewIds.toolbar));
      ActionBar supportBar = this.getSupportActionBar();
      if (supportBar != null) {
        supportBar.setTitle(ResourceText.fontSpannableFromResource(this, StringResourceIds.class_details));
      }
    } else {
      Toolbar toolbar = (Toolbar)this.findCachedView(ViewIds.toolbar);
      // GONE, so the toolbar takes no space in the tablet layout.
      toolbar.setVisibility(View.GONE);
    }

    // The intent must name a stored class. findFirst gives the first match, and the field reads
    // below assume one was found.
    PlayerClass pc = this.getRealm().where(PlayerClass.class).equalTo("name", this.getIntent().getStringExtra("name")).findFirst();
    ((TextView)this.findCachedView(ViewIds.class_name)).setText(ResourceText.fontSpannable(this, pc.getName()));
    ((TextView)this.findCachedView(ViewIds.hit_dice)).setText(String.valueOf(pc.getHitDice()));
    ((TextView)this.findCachedView(ViewIds.proficiency)).setText(String.valueOf(pc.getProficiency()));
    ((TextView)this.findCachedView(ViewIds.spell_ability)).setText(String.valueOf(pc.getSpellAbility()));
    if (ConfigUtils.isTablet(this)) {
      // On tablets the window is sized to the details once they are laid out
      LinearLayout container = (LinearLayout)this.findCachedView(ViewIds.details_container);
      container.getViewTreeObserver().addOnGlobalLayoutListener(new WindowSizeListener(container, this));
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    this.getRealm().close();
  }
}
