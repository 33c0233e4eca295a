/*
 * Shows the details of one Feat, looked up in the Realm by the string extra under KEY. The feat's
 * name goes into item_name and its description into description. When the feat has a non-blank
 * prerequisite, the description is preceded by a bold "prerequisite: value" line. On phones the
 * toolbar becomes the action bar; on tablets it is hidden. The Realm opens on the first getRealm
 * call, which onCreate's query makes, and onDestroy closes it.
 */
package io.vokal.d20.core.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import io.realm.Realm;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.StringResourceIds;
import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.D20Config;
import io.vokal.d20.core.model.Feat;
import io.vokal.d20.core.model.RealmHolder;
import io.vokal.d20.core.util.ConfigUtils;
import io.vokal.d20.core.util.ResourceText;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class FeatDetailsActivity
    extends AppCompatActivity
    implements RealmHolder{

  public static final UnusedActivityKeys companion = new UnusedActivityKeys(null);
  /**
   * Used both as the intent extra name and as the Feat field the query matches.
   */
  private static final String KEY = "key";

  /**
   * First opened by the query in onCreate, so the getRealm call in onDestroy closes that same
   * instance.
   */
  private final Lazy realmLazy = LazyKt.lazy(new RealmFactory(this));


  @Override public Realm getRealm() {
    return (Realm) this.realmLazy.getValue();
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.item_details);
    // On phones the toolbar becomes the action bar with a styled feat-details title; on tablets it
    // is hidden.
    if (!ConfigUtils.isTablet(this)) {
      setSupportActionBar((Toolbar)getCachedView(ViewIds.toolbar));
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setTitle(ResourceText.fontSpannableFromResource(this,
            StringResourceIds.feat_details));
      }
    } else {
      getCachedView(ViewIds.toolbar).setVisibility(View.GONE);
    }

    String featKey = getIntent().getStringExtra(KEY);
    Feat feat = getRealm()
        .where(Feat.class)
        .equalTo(KEY, featKey)
        .findFirst();

    TextView itemName = (TextView)getCachedView(ViewIds.item_name);
    String name = feat.getName();
    // A null name is shown as empty text.
    itemName.setText(ResourceText.fontSpannable(this, name != null ? name : ""));

    CharSequence prerequisite = feat.getPrerequisite();
    // Whitespace-only prerequisites count as absent. For the prerequisite "Str 13", the text is
    // the bold label, then ": Str 13", a blank line and the description.
    if (prerequisite != null && !StringsKt.isBlank(prerequisite)) {
      CharSequence label = getString(StringResourceIds.prerequisite);
      Intrinsics.checkExpressionValueIsNotNull(label, "getString(R.string.prerequisite)");
      // boldSpannable returns a SpannableStringBuilder, so each append extends the same text and
      // keeps the bold span on the label.
      SpannableStringBuilder spannable = ResourceText.boldSpannable(label)
          .append(": " + feat.getPrerequisite());
      ((TextView)getCachedView(ViewIds.description))
          .setText(spannable.append("\n\n" + feat.getDescription()));
    } else {
      ((TextView)getCachedView(ViewIds.description))
          .setText(String.valueOf(feat.getDescription()));
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Closes the Realm opened by onCreate's query.
    getRealm().close();
  }

  /**
   * Lazy initializer that opens a Realm with the app's D20Config once, on the first getRealm call.
   */
  private static final class RealmFactory extends Lambda implements Function0 {
    final FeatDetailsActivity activity;

    RealmFactory(final FeatDetailsActivity activity) {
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
   * Looks up each view once with findViewById and keeps it in a map created on first use; ids that
   * return null are looked up again on the next call.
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

  private HashMap viewCache;

}
