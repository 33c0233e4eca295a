/*
 * Shows one level of a player class: a level heading, the spell slot counts for that level, and a
 * block for each of its class features. The class key and a zero-based level index arrive as
 * intent extras. The class is looked up in the Realm that getMemoryRealm supplies on first use,
 * and its level list is indexed directly. getSlotView routes each slot count to one of ten
 * TextViews, while features are inflated one by one into the class_features container.
 */
package io.vokal.d20.core.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.realm.Realm;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.StringResourceIds;
import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.AutoLevel;
import io.vokal.d20.core.model.ClassFeature;
import io.vokal.d20.core.model.D20Config;
import io.vokal.d20.core.model.PlayerClass;
import io.vokal.d20.core.util.ConfigUtils;
import io.vokal.d20.core.util.ResourceText;

import java.util.HashMap;
import java.util.Iterator;
import android.support.v7.app.ActionBar;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NewClassLevelDetailsActivity extends BaseActivity {
  private static String classNameExtra = "class_name";
  private static String classLevelExtra = "class_level";
  // The names ClassFeaturesFragment starts this screen with.
  public static final String indexExtra = classLevelExtra;
  /**
   * Java runs these static initializers in source order, so both aliases copy the extras declared
   * above; moving them above those fields would leave them null.
   */
  public static final String keyExtra = classNameExtra;

  public static final NewClassLevelDetailsKeys keys = new NewClassLevelDetailsKeys(null);
  // Property metadata for the lazily created delegate
  private HashMap viewCache;

  public static final String getClassNameExtra() {
    return classNameExtra;
  }

  public static final String getClassLevelExtra() {
    return classLevelExtra;
  }

  /**
   * Overrides the BaseActivity lookup with a map built on first call; a missing view is stored as
   * null, which reads back like a miss, so it is searched for again.
   */
  @Override
  public View getCachedView(int viewId) {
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
   * Runs MemoryRealmLoader on the first getMemoryRealm call and returns the same Realm afterwards.
   */
  private final Lazy memoryRealmLazy = LazyKt.lazy(new NewClassLevelDetailsActivity.MemoryRealmLoader(this));

  public final Realm getMemoryRealm() {
    return (Realm) this.memoryRealmLazy.getValue();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(LayoutIds.autolevel_details);
    if(!ConfigUtils.isTablet(this)) {
      this.setSupportActionBar((Toolbar)this.getCachedView(ViewIds.toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
        actionBar.setTitle(ResourceText.fontSpannableFromResource(this, StringResourceIds.level_details));
      }
    } else {
      ((Toolbar)this.getCachedView(ViewIds.toolbar)).setVisibility(View.GONE);
    }

    // A missing extra gives -1, which is not a valid list index, so callers must pass an index
    // inside the class's level list; the heading adds one, so index 0 shows as level 1.
    int levelNumber = this.getIntent().getIntExtra(keys.getClassLevelExtra(), -1);
    String className = this.getIntent().getStringExtra(keys.getClassNameExtra());
    // findFirst returns null when no class has this key, and the next line would then fail, so the
    // key must name a stored PlayerClass.
    PlayerClass playerClass = this.getMemoryRealm().where(PlayerClass.class).equalTo("key", className).findFirst();
    AutoLevel level = playerClass.getLevels().get(levelNumber);
    TextView levelView = (TextView)this.getCachedView(ViewIds.level);
    // The heading is the level string resource, a space and the one-based number; for example,
    // index 4 gives that text followed by " 5".
    levelView.setText(new StringBuilder().append(this.getString(StringResourceIds.level)).append(" ").append(levelNumber + 1).toString());
    CharSequence slots = level.getSlots();
    // Slot counts are listed comma separated, starting with cantrips
    if(slots != null && !StringsKt.isBlank(slots)) {
      // The split needs a comma followed by a space: "4, 3, 2" becomes three pieces for the
      // cantrip, first-level and second-level views, while "4,3" stays one piece. Slot views after
      // the last piece keep their layout text.
      Iterable slotValues = StringsKt.split(level.getSlots(), new String[]{", "}, false, 0);
      int index = 0;
      Iterator iterator = slotValues.iterator();

      while(iterator.hasNext()) {
        String slotText = (String)iterator.next();
        // index counts pieces from 0, so the tenth and any later pieces all land on the
        // ninth-level view, each one overwriting the one before.
        TextView slotView = this.getSlotView(index++);
        slotView.setText(slotText);
      }
    }

    if(!level.getFeatures().isEmpty()) {
      Iterator<ClassFeature> featureIterator = level.getFeatures().iterator();

      while(featureIterator.hasNext()) {
        ClassFeature feature = featureIterator.next();
        // No parent is passed, so the row is inflated unattached and then appended to
        // class_features in the order of level.getFeatures().
        View featureView = LayoutInflater.from(this).inflate(LayoutIds.autolevel_feature, (ViewGroup)null, false);
        TextView titleView = (TextView)featureView.findViewById(ViewIds.feature_title);
        titleView.setText(feature.getName());
        TextView descView = (TextView)featureView.findViewById(ViewIds.feature_description);
        descView.setText(feature.getDescription());
        ((LinearLayout)this.getCachedView(ViewIds.class_features)).addView(featureView);
      }
    }

  }

  /**
   * Maps a zero-based slot position to its view: 0 goes to cantrips, 1 through 8 go to the
   * matching spell level, and any other value, including 9 and above, goes to the ninth-level
   * view. Each check throws if the layout lacks that view.
   */
  public final TextView getSlotView(int index) {
    TextView slotView;
    switch(index) {
      case 0:
        slotView = (TextView)this.getCachedView(ViewIds.cantrip_slots);
        Intrinsics.checkNotNullExpressionValue(slotView, "cantrip_slots");
        break;
      case 1:
        slotView = (TextView)this.getCachedView(ViewIds.level_one_slots);
        Intrinsics.checkNotNullExpressionValue(slotView, "level_one_slots");
        break;
      case 2:
        slotView = (TextView)this.getCachedView(ViewIds.level_two_slots);
        Intrinsics.checkNotNullExpressionValue(slotView, "level_two_slots");
        break;
      case 3:
        slotView = (TextView)this.getCachedView(ViewIds.level_three_slots);
        Intrinsics.checkNotNullExpressionValue(slotView, "level_three_slots");
        break;
      case 4:
        slotView = (TextView)this.getCachedView(ViewIds.level_four_slots);
        Intrinsics.checkNotNullExpressionValue(slotView, "level_four_slots");
        break;
      case 5:
        slotView = (TextView)this.getCachedView(ViewIds.level_five_slots);
        Intrinsics.checkNotNullExpressionValue(slotView, "level_five_slots");
        break;
      case 6:
        slotView = (TextView)this.getCachedView(ViewIds.level_six_slots);
        Intrinsics.checkNotNullExpressionValue(slotView, "level_six_slots");
        break;
      case 7:
        slotView = (TextView)this.getCachedView(ViewIds.level_seven_slots);
        Intrinsics.checkNotNullExpressionValue(slotView, "level_seven_slots");
        break;
      case 8:
        slotView = (TextView)this.getCachedView(ViewIds.level_eight_slots);
        Intrinsics.checkNotNullExpressionValue(slotView, "level_eight_slots");
        break;
      default:
        slotView = (TextView)this.getCachedView(ViewIds.level_nine_slots);
        Intrinsics.checkNotNullExpressionValue(slotView, "level_nine_slots");
    }

    return slotView;
  }

  static final class MemoryRealmLoader extends Lambda implements Function0 {
    final NewClassLevelDetailsActivity activity;

    /**
     * Gets the Realm from D20Config.Companion.getMemoryRealm, only when getMemoryRealm is first
     * called, which onCreate does for the class lookup.
     */
    public final Realm createMemoryRealm() {
      return D20Config.Companion.getMemoryRealm(this.activity);
    }

    @Override
    public Object invoke() {
      return this.createMemoryRealm();
    }

    MemoryRealmLoader(NewClassLevelDetailsActivity activity) {
      super(0);
      this.activity = activity;
    }
  }
}
