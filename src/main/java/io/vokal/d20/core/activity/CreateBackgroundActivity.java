/*
 * Runs a three-page wizard that fills in a new Background and, on the last page's Next, stores it
 * in the realm and returns RESULT_OK. onCreate builds the draft with a key made from
 * System.nanoTime(). It then attaches the lazily built PageAdapter to the pager, both as adapter
 * and as page-change listener, and sets up the progress bar and the Next and Back buttons. The
 * activity hands itself to the adapter as the PageInterface whose getFragment supplies each page
 * and whose onPageChanged updates progress and Back visibility. getBackground and getNextButton
 * expose the shared draft and the Next button to other code.
 */
package io.vokal.d20.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ProgressBar;

import io.realm.Realm;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.StringResourceIds;
import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.adapter.FixedViewPager;
import io.vokal.d20.core.adapter.PageAdapter;
import io.vokal.d20.core.adapter.PageInterface;
import io.vokal.d20.core.fragment.BackgroundDetailsFragment;
import io.vokal.d20.core.fragment.NewBackgroundProficiencyFragment;
import io.vokal.d20.core.fragment.NewBackgroundTraitsFragment;
import io.vokal.d20.core.model.Background;
import io.vokal.d20.core.model.RealmHolder;
import io.vokal.d20.core.util.ConfigUtils;
import io.vokal.d20.core.util.ResourceText;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Acts as PageInterface for the adapter, and as RealmHolder through getRealm.
 */
public final class CreateBackgroundActivity extends AppCompatActivity implements PageInterface, RealmHolder {
  /**
   * When true, finishing skips copying the draft into the realm; isExisting reads it from outside
   * the instance.
   */
  private boolean existing;
  /**
   * Maps a view id to the view found for it; created on the first findCachedView call.
   */
  private HashMap viewCache;
  /**
   * Opened on the first getRealm; onDestroy closes it only if that happened.
   */
  private final Lazy realmLazy = LazyKt.lazy(new RealmFactory(this));
  /**
   * Built on the first getAdapter, during onCreate, sized by getPageCount().
   */
  private final Lazy adapterLazy = LazyKt.lazy(new AdapterFactory(this));
  /**
   * Holds the draft Background; as a Kotlin notNull delegate, reading it before setNewBackground
   * throws IllegalStateException.
   */
  private final ReadWriteProperty newBackgroundDelegate = Delegates.INSTANCE.notNull();
  private static final String TAG = CreateBackgroundActivity.class.getSimpleName();
  // Metadata of the delegated properties: realm, adapter and newBackground.
  private static final KProperty[] propertyDelegates = { (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreateBackgroundActivity.class), "realm", "getRealm()Lio/realm/Realm;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreateBackgroundActivity.class), "adapter", "getAdapter()Lio/vokal/d20/core/adapter/ScreenSlidePagerAdapter;")), (KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreateBackgroundActivity.class), "newBackground", "getNewBackground()Lio/vokal/d20/core/model/Background;")) };
  public static final CreateBackgroundKeys Companion = new CreateBackgroundKeys(null);
  /**
   * Number of wizard pages: it bounds Next, sizes the adapter and is the progress maximum.
   */
  private static int pageCount = 3;

  private final void setNewBackground(Background background) {
    this.newBackgroundDelegate.setValue(this, propertyDelegates[2], background);
  }

  /**
   * These static accessors let the anonymous listeners and the transaction read a given instance's
   * private state.
   */
  public static final boolean isExisting(CreateBackgroundActivity instance) {
    return instance.existing;
  }

  public static final Background peekNewBackground(CreateBackgroundActivity instance) {
    return instance.getNewBackground();
  }

  public static final int getPageCount() {
    return pageCount;
  }

  private final PageAdapter getAdapter() {
    return (PageAdapter) this.adapterLazy.getValue();
  }

  /**
   * Progress is one-based, so with three pages index 2 shows 3 of 3; Back is INVISIBLE (4) on
   * index 0 and VISIBLE (0) on the others.
   */
  @Override
  public void onPageChanged(int currentPosition, int newPosition) {
    ((ProgressBar) this.findCachedView(ViewIds.progress)).setProgress(newPosition + 1);
    ((Button) this.findCachedView(ViewIds.back)).setVisibility(newPosition == 0? 4 : 0);
  }

  @Override
  public Fragment getFragment(int position) {

    Fragment fragment;
    // Index 0 gives details, 1 proficiencies, and any other index, including 2, the traits page;
    // each call makes a new fragment.
    switch(position) {
      case 0:
        fragment = (Fragment)(new BackgroundDetailsFragment());
        break;
      case 1:
        fragment = (Fragment)(new NewBackgroundProficiencyFragment());
        break;
      default:
        fragment = (Fragment)(new NewBackgroundTraitsFragment());
    }

    return fragment;
  }
  private Background getNewBackground() {
    return (Background)this.newBackgroundDelegate.getValue(this, propertyDelegates[2]);
  }

  /**
   * Wraps the base context with Calligraphy so that its font handling applies to the views this
   * activity inflates.
   */
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(LayoutIds.step_pager_fragment);
    // On tablets the toolbar is hidden and no title is set; on phones the toolbar becomes the
    // action bar with a font-styled title.
    if(!ConfigUtils.isTablet(this)) {
      this.setSupportActionBar((Toolbar) this.findCachedView(ViewIds.toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
        actionBar.setTitle(ResourceText.fontSpannableFromResource(this, StringResourceIds.create_background));
      }
    } else {
      ((Toolbar) this.findCachedView(ViewIds.toolbar)).setVisibility(View.GONE);
    }

    // The draft must be set before the adapter is attached, because getBackground throws until it
    // is.
    this.setNewBackground(new Background(null, false, null, null, null, 31, null));
    // The key is the decimal string of System.nanoTime() at creation.
    this.getNewBackground().setKey(String.valueOf(System.nanoTime()));
    // The adapter gets this activity as its PageInterface before the pager starts using it.
    this.getAdapter().setPagerInterface((PageInterface)this);
    ((FixedViewPager) this.findCachedView(ViewIds.pager)).setAdapter((PagerAdapter)this.getAdapter());
    ((FixedViewPager) this.findCachedView(ViewIds.pager)).addOnPageChangeListener((OnPageChangeListener)this.getAdapter());
    ((ProgressBar) this.findCachedView(ViewIds.progress)).setMax(Companion.getPageCount());
    ((ProgressBar) this.findCachedView(ViewIds.progress)).setProgress(((FixedViewPager) this.findCachedView(ViewIds.pager)).getCurrentItem() + 1);
    ((Button) this.findCachedView(ViewIds.next)).setOnClickListener((OnClickListener) (new OnClickListener() {
      // Below the last index (getPageCount() - 1) this moves one page forward. On the last page
      // it may store the draft, then returns RESULT_OK and closes.
      public final void onClick(View view) {
        // With pageCount 3, indices 0 and 1 move forward and index 2 finishes.
        if(((FixedViewPager) CreateBackgroundActivity.this.findCachedView(ViewIds.pager)).getCurrentItem() < CreateBackgroundActivity.Companion.getPageCount() - 1) {
          ((FixedViewPager) CreateBackgroundActivity.this.findCachedView(ViewIds.pager)).setCurrentItem(((FixedViewPager) CreateBackgroundActivity.this.findCachedView(ViewIds.pager)).getCurrentItem() + 1);
        } else {
          // copyToRealm stores a managed copy; the unmanaged draft held here is left as it is.
          if(!CreateBackgroundActivity.this.existing) {
            CreateBackgroundActivity.this.getRealm().executeTransaction(new Realm.Transaction() {
              public final void execute(Realm realm) {
                realm.copyToRealm(CreateBackgroundActivity.peekNewBackground(CreateBackgroundActivity.this));
              }
            });
          }

          // finish leads to onDestroy, which closes the realm opened by the transaction above.
          CreateBackgroundActivity.this.setResult(RESULT_OK);
          CreateBackgroundActivity.this.finish();
        }

      }
    }));
    ((Button) this.findCachedView(ViewIds.back)).setOnClickListener((OnClickListener) (new OnClickListener() {
      public final void onClick(View view) {
        if(((FixedViewPager) CreateBackgroundActivity.this.findCachedView(ViewIds.pager)).getCurrentItem() > -1) {
          ((FixedViewPager) CreateBackgroundActivity.this.findCachedView(ViewIds.pager)).setCurrentItem(((FixedViewPager) CreateBackgroundActivity.this.findCachedView(ViewIds.pager)).getCurrentItem() - 1);
        }

      }
    }));
    ((Button) this.findCachedView(ViewIds.back)).setVisibility(View.INVISIBLE);
  }

  /**
   * Satisfies RealmHolder; the first call opens the realm through RealmFactory.
   */
  public Realm getRealm() {
    return (Realm) this.realmLazy.getValue();
  }

  /**
   * Returns the same draft instance on every call; throws if called before onCreate sets it.
   */
  public final Background getBackground() {
    return this.getNewBackground();
  }

  public final Button getNextButton() {
    Button next = (Button)this.findCachedView(ViewIds.next);
    return next;
  }

  /**
   * Drops the listeners the pager still holds, the adapter among them, which refers back to this
   * activity, and closes the realm if the last page's Next opened it.
   */
  protected void onDestroy() {
    super.onDestroy();
    ((FixedViewPager) this.findCachedView(ViewIds.pager)).clearOnPageChangeListeners();
    // Checked so that closing does not first open a realm that was never used.
    if(this.realmLazy.isInitialized()) {
      this.getRealm().close();
    }
  }

  // Looks up views by id once and keeps them for later calls.
  public View findCachedView(int id) {
    // The cache map is created on first use.
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(Integer.valueOf(id));
    // A null result is also stored, but because get then returns null, the lookup runs again on
    // the next call.
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }
}
