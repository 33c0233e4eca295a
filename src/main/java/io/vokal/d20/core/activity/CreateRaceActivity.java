/*
 * Runs a paged wizard that builds one new Race and stores it in the Realm when Next is pressed on
 * the last page. onCreate creates the empty Race with a clock-based key and attaches the lazily
 * built PageAdapter to the pager, both as its adapter and as its page-change listener. It also
 * sets up the progress bar and the Back and Next buttons. getFragment supplies each page's
 * fragment, and getRace exposes the race being built. onPageChanged, the PageInterface callback,
 * keeps the progress bar and Back button in step with the current page. The Realm opens only on
 * first use and is closed in onDestroy.
 */
package io.vokal.d20.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import io.realm.Realm;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.StringResourceIds;
import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.adapter.FixedViewPager;
import io.vokal.d20.core.adapter.PageAdapter;
import io.vokal.d20.core.adapter.PageInterface;
import io.vokal.d20.core.fragment.RaceDetailsFragment;
import io.vokal.d20.core.fragment.SkillProficiencyFragment;
import io.vokal.d20.core.fragment.TraitsFragment;
import io.vokal.d20.core.model.D20Config;
import io.vokal.d20.core.model.Race;
import io.vokal.d20.core.model.RealmHolder;
import io.vokal.d20.core.util.ConfigUtils;
import io.vokal.d20.core.util.ResourceText;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class CreateRaceActivity
    extends AppCompatActivity
    implements PageInterface, RealmHolder{

  /**
   * Supplies the page count that the adapter, the progress bar and the Next button all use.
   */
  public static final CreateRaceKeys companion = new CreateRaceKeys(null);
  /**
   * Holds the race being built; the notNull delegate throws IllegalStateException if it is read
   * before onCreate calls setNewRace.
   */
  private final ReadWriteProperty newRaceDelegate = Delegates.INSTANCE.notNull();
  /**
   * getRealm is first called only when Next saves on the last page, so the Realm is not opened
   * before then; onDestroy checks isInitialized so it does not open one just to close it.
   */
  private final Lazy realmLazy = LazyKt.lazy(new RealmFactory(this));
  /**
   * Built on first getPagerAdapter call, which onCreate makes after setContentView, so the support
   * fragment manager is ready.
   */
  private final Lazy adapterLazy = LazyKt.lazy(new AdapterFactory(this));

  private static final String TAG = "CreateRaceActivity";
  /**
   * Returned by the static getPageCount; the pager, progress bar and Next button read the count
   * through companion instead.
   */
  private static int pageCount = 3;

  /**
   * Property metadata passed to the delegates; index 2 is newRace, which getNewRace and setNewRace
   * use so the notNull delegate can name the property in its error.
   */
  private static final KProperty[] propertyDelegates = new KProperty[]{
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
          CreateRaceActivity.class), "realm", "getRealm()Lio/realm/Realm;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
          CreateRaceActivity.class), "adapter", "getAdapter()Lio/vokal/d20/core/adapter/ScreenSlidePagerAdapter;")),
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(
          CreateRaceActivity.class), "newRace",
          "getNewRace()Lio/vokal/d20/core/model/Race;")),
  };

  private final PageAdapter getPagerAdapter() {
    return (PageAdapter) this.adapterLazy.getValue();
  }

  private final Race getNewRace() {
    return (Race) newRaceDelegate.getValue(this, propertyDelegates[2]);
  }

  private final void setNewRace(Race newRace) {
    newRaceDelegate.setValue(this, propertyDelegates[2], newRace);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.step_pager_fragment);
    // On phones the layout's toolbar becomes the action bar with a font-styled title; on tablets
    // the toolbar is hidden and no action bar is set.
    if (!ConfigUtils.isTablet(this)) {
      setSupportActionBar((Toolbar)getCachedView(ViewIds.toolbar));
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null ) {
        actionBar.setTitle(ResourceText.fontSpannableFromResource(this, StringResourceIds.create_race));
      }
    } else {
      getCachedView(ViewIds.toolbar).setVisibility(View.GONE);
    }

    // Kotlin default-arguments constructor: 511 marks all nine parameters as defaulted
    setNewRace(new Race(null, false, null, null, 0, null, null,
        null, null, 511, null));
    // The key is the nanosecond clock as a decimal string, so a reading of 123456789012 gives
    // "123456789012". It is set before the pager exists, so no page sees the race without a key.
    getNewRace().setKey(String.valueOf(System.nanoTime()));

    // The adapter gets its callback before it is attached. After that, the progress bar's maximum
    // is the page count and its progress is the current index plus one, so the first page shows 1
    // of the count.
    getPagerAdapter().setPagerInterface(this);
    ((FixedViewPager) getCachedView(ViewIds.pager)).setAdapter(getPagerAdapter());
    ((FixedViewPager) getCachedView(ViewIds.pager)).addOnPageChangeListener(getPagerAdapter());

    ((ProgressBar) getCachedView(ViewIds.progress)).setMax(companion.getPageCount());
    ((ProgressBar) getCachedView(ViewIds.progress))
        .setProgress(((FixedViewPager) getCachedView(ViewIds.pager)).getCurrentItem() + 1);

    getCachedView(ViewIds.next).setOnClickListener(new NextButtonListener(this));
    getCachedView(ViewIds.back).setOnClickListener(new BackButtonListener(this));
    // Back starts hidden because the pager opens on index 0; onPageChanged shows or hides it from
    // then on.
    getCachedView(ViewIds.back).setVisibility(View.INVISIBLE);
  }

  @Override
  protected void onDestroy() {
    // Stops the pager calling the adapter as a listener after the activity is gone, and closes the
    // realm if the last page's Next opened it.
    super.onDestroy();
    ((FixedViewPager) getCachedView(ViewIds.pager)).clearOnPageChangeListeners();
    if (realmLazy.isInitialized()) {
      getRealm().close();
    }
  }

  /**
   * With newIndex 1, progress becomes 2. INVISIBLE rather than GONE keeps Back's space in the
   * layout, so Next does not shift when Back hides.
   */
  @Override
  public void onPageChanged(int oldIndex, int newIndex) {
    ((ProgressBar) getCachedView(ViewIds.progress)).setProgress(newIndex + 1);
    getCachedView(ViewIds.back)
        .setVisibility(newIndex == 0 ? View.INVISIBLE : View.VISIBLE);
  }

  public final Button getNextButton() {
    return (Button) getCachedView(ViewIds.next);
  }

  public final Race getRace() {
    return getNewRace();
  }

  /**
   * Positions 0 and 1 get the details and skill fragments; every other position, including any
   * past the page count, gets TraitsFragment. Each call returns a new instance.
   */
  @Override public Fragment getFragment(int position) {
    switch (position) {
      case 0:
        return new RaceDetailsFragment();
      case 1:
        return new SkillProficiencyFragment();
      default:
        return new TraitsFragment();
    }
  }

  /**
   * Wraps the base context with the font library's wrapper so inflated views pick up its fonts.
   */
  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
  }

  @Override public Realm getRealm() {
    return (Realm) this.realmLazy.getValue();
  }

  /**
   * Lazy initializer for realmLazy; it opens a Realm with the app's D20Config once, on the first
   * getRealm call.
   */
  private static final class RealmFactory extends Lambda implements Function0 {
    final CreateRaceActivity activity;

    RealmFactory(final CreateRaceActivity activity) {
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
   * Lazy initializer for adapterLazy; it builds the adapter from the activity's support fragment
   * manager.
   */
  private static final class AdapterFactory extends Lambda implements Function0 {
    final CreateRaceActivity activity;

    AdapterFactory(final CreateRaceActivity activity) {
      super(0);
      this.activity = activity;
    }

    public final PageAdapter createAdapter() {
      FragmentManager manager = activity.getSupportFragmentManager();
      // Throws IllegalStateException with this name if the manager is null, before the adapter is
      // built.
      Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
      // The page count passed in is companion.getPageCount(), the same bound the next button
      // checks.
      return new PageAdapter(manager, companion.getPageCount(), activity);
    }

    public Object invoke() {
      return createAdapter();
    }
  }

  private static final class NextButtonListener implements View.OnClickListener {
    final CreateRaceActivity activity;

    NextButtonListener(final CreateRaceActivity owner) {
      this.activity = owner;
    }

    /**
     * Moves forward one page while the index is below getPageCount() - 1. On the last index it
     * writes the race unless saved is set, then returns RESULT_OK and finishes.
     */
    public final void onClick(View view) {
      // With a page count of 3, indices 0 and 1 advance to the next page, and index 2 falls
      // through to save and finish.
      if (((FixedViewPager) activity.getCachedView(ViewIds.pager)).getCurrentItem()
          < companion.getPageCount() - 1) {
        ((FixedViewPager) activity.getCachedView(ViewIds.pager))
            .setCurrentItem(((FixedViewPager) activity.getCachedView(ViewIds.pager)).getCurrentItem() + 1);
      } else {
        // executeTransaction commits the copy, or cancels it if SaveRaceTransaction throws.
        if (!CreateRaceActivity.isSaved(activity)) {
          activity.getRealm()
              .executeTransaction(new SaveRaceTransaction(this));
        }

        // The result is set before finish so the caller receives RESULT_OK.
        activity.setResult(RESULT_OK);
        activity.finish();
      }
    }

    private static final class SaveRaceTransaction implements Realm.Transaction{
      final NextButtonListener owner;

      SaveRaceTransaction(final NextButtonListener owner) {
        this.owner = owner;
      }

      public final void execute(Realm realm) {
        // copyToRealm writes a managed copy of the in-memory race; the activity's own Race object
        // stays unmanaged.
        realm.copyToRealm(CreateRaceActivity.getNewRaceOf(owner.activity));
      }
    }

  }

  private static final class BackButtonListener implements View.OnClickListener {
    final CreateRaceActivity activity;

    BackButtonListener(final CreateRaceActivity activity) {
      this.activity = activity;
    }

    /**
     * Moves the pager back one index; onPageChanged hides Back on index 0, so clicks normally come
     * from later pages.
     */
    public final void onClick(View view) {
      if (((FixedViewPager) activity.getCachedView(ViewIds.pager)).getCurrentItem() > -1) {
        ((FixedViewPager) activity.getCachedView(ViewIds.pager))
            .setCurrentItem(((FixedViewPager) activity.getCachedView(ViewIds.pager)).getCurrentItem() - 1);
      }
    }
  }

  /**
   * Static accessor that lets the nested transaction read the private newRace property.
   */
  public static final Race getNewRaceOf(final CreateRaceActivity activity) {
    return activity.getNewRace();
  }

  /**
   * Static accessor for the private saved flag, read by NextButtonListener before it writes.
   */
  public static final boolean isSaved(final CreateRaceActivity activity) {
    return activity.saved;
  }

  public static final int getPageCount() {
    return pageCount;
  }


  /**
   * Looks up each id once with findViewById and keeps the result in a map created on first use. A
   * null result is stored, but because get then returns null again, the lookup is retried on the
   * next call.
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
  private boolean saved;
}
