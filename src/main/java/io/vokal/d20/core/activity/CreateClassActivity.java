/*
 * Runs a two-page wizard that builds a new PlayerClass and, on the last page's Next, saves it to
 * the persistent realm and returns RESULT_OK. onCreate copies the fresh draft into the realm from
 * MemoryRealmFactory and replaces it with the managed copy found there by key. Later reads and
 * edits therefore go to that managed object. The lazily built PageAdapter serves as both the
 * pager's adapter and a page-change listener, and this activity serves as its PageInterface
 * through getFragment and onPageChanged. getPlayerClass, getNextButton and getSaveButton expose
 * the draft and the Next button to other code.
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
import io.vokal.d20.core.fragment.ClassDetailsFragment;
import io.vokal.d20.core.fragment.ClassFeaturesFragment;
import io.vokal.d20.core.model.PlayerClass;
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
 * getRealm, which satisfies RealmHolder, returns the persistent realm, not the memory one.
 */
public final class CreateClassActivity extends AppCompatActivity implements PageInterface, RealmHolder {
   /**
    * Maps a view id to its view; created on the first findCachedView call.
    */
   private HashMap viewCache;
   /**
    * Opened lazily; within this class, only the last page's Next uses it.
    */
   private final Lazy realmLazy = LazyKt.lazy(new ClassRealmFactory(this));
   /**
    * Opened during onCreate, where it receives the draft.
    */
   private final Lazy memoryRealmLazy = LazyKt.lazy(new MemoryRealmFactory(this));
   private final Lazy adapterLazy = LazyKt.lazy(new ClassAdapterFactory(this));
   /**
    * Holds the draft: first the unmanaged new object, then its managed copy in the memory realm.
    */
   private final ReadWriteProperty newClassDelegate = Delegates.INSTANCE.notNull();
   private static final String TAG = CreateClassActivity.class.getSimpleName();
   // Metadata of the delegated properties: realm, memoryRealm, adapter and newClass.
   private static final KProperty[] propertyDelegates = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreateClassActivity.class), "realm", "getRealm()Lio/realm/Realm;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreateClassActivity.class), "memoryRealm", "getMemoryRealm()Lio/realm/Realm;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreateClassActivity.class), "adapter", "getAdapter()Lio/vokal/d20/core/adapter/ScreenSlidePagerAdapter;")), (KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreateClassActivity.class), "newClass", "getNewClass()Lio/vokal/d20/core/model/PlayerClass;"))};
   public static final CreateClassKeys Companion = new CreateClassKeys(null);
   /**
    * Two pages: Next on index 0 moves forward, and on index 1 it saves.
    */
   private static int pageCount = 2;

   private final void setNewClass(PlayerClass playerClass) {
      this.newClassDelegate.setValue(this, propertyDelegates[3], playerClass);
   }

   /**
    * Lets the anonymous transactions read a given instance's draft.
    */
   public static final PlayerClass peekNewClass(CreateClassActivity instance) {
      return instance.getNewClass();
   }

   public static final int getPageCount() {
      return pageCount;
   }

   private final PageAdapter getAdapter() {
      return (PageAdapter) this.adapterLazy.getValue();
   }

   /**
    * With two pages, index 1 shows progress 2 of 2; Back is INVISIBLE (4) on index 0 and VISIBLE
    * (0) on index 1.
    */
   @Override
   public void onPageChanged(int currentPosition, int newPosition) {
      ((ProgressBar) this.findCachedView(ViewIds.progress)).setProgress(newPosition + 1);
      ((Button) this.findCachedView(ViewIds.back)).setVisibility(newPosition == 0? 4 : 0);
   }

   @Override
   public Fragment getFragment(int position) {

      Fragment fragment;
      // Index 0 gives the details page and every other index the features page; each call makes a
      // new fragment.
      switch(position) {
      case 0:
         fragment = (Fragment)(new ClassDetailsFragment());
         break;
      default:
         fragment = (Fragment)(new ClassFeaturesFragment());
      }

      return fragment;
   }

   private PlayerClass getNewClass() {
      return (PlayerClass)this.newClassDelegate.getValue(this, propertyDelegates[3]);
   }

   protected void attachBaseContext(Context newBase) {
      // Wraps the base context with Calligraphy so that its font handling applies to inflated
      // views.
      super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutIds.step_pager_fragment);
      // On tablets the toolbar is hidden and no title is set; on phones it becomes the action bar
      // with a font-styled title.
      if(!ConfigUtils.isTablet(this)) {
         this.setSupportActionBar((Toolbar) this.findCachedView(ViewIds.toolbar));
         ActionBar actionBar = this.getSupportActionBar();
         if(actionBar != null) {
            actionBar.setTitle(ResourceText.fontSpannableFromResource(this, StringResourceIds.create_class));
         }
      } else {
         ((Toolbar) this.findCachedView(ViewIds.toolbar)).setVisibility(View.GONE);
      }

      this.setNewClass(new PlayerClass(null, false, null, 0, null, null, null, 127, null));
      // The key is ':' followed by the decimal System.nanoTime(), for example ":123456789".
      this.getNewClass().setKey(':' + String.valueOf(System.nanoTime()));
      // The new class is edited as a managed object of the in-memory realm until it is saved.
      this.getMemoryRealm().executeTransaction(new Realm.Transaction() {
         public final void execute(Realm realm) {
            // copyToRealm leaves the passed object unmanaged, so the key is used below to fetch
            // the managed copy.
            realm.copyToRealm(CreateClassActivity.peekNewClass(CreateClassActivity.this));
         }
      });
      // Finds the copy just stored, matching the key set above; findFirst gives null when nothing
      // matches.
      PlayerClass partnerClass = this.getMemoryRealm().where(PlayerClass.class).equalTo("key", this.getNewClass().getKey()).findFirst();
      // From here on, getNewClass returns the managed object, so changes to it need a write
      // transaction on the memory realm.
      this.setNewClass(partnerClass);
      // The adapter gets this activity as its PageInterface before the pager uses it.
      this.getAdapter().setPagerInterface((PageInterface)this);
      ((FixedViewPager) this.findCachedView(ViewIds.pager)).setAdapter((PagerAdapter)this.getAdapter());
      ((FixedViewPager) this.findCachedView(ViewIds.pager)).addOnPageChangeListener((OnPageChangeListener)this.getAdapter());
      ((ProgressBar) this.findCachedView(ViewIds.progress)).setMax(Companion.getPageCount());
      ((ProgressBar) this.findCachedView(ViewIds.progress)).setProgress(((FixedViewPager) this.findCachedView(ViewIds.pager)).getCurrentItem() + 1);
      ((Button) this.findCachedView(ViewIds.next)).setOnClickListener((OnClickListener) (new OnClickListener() {
         public final void onClick(View view) {
            // With pageCount 2, Next on index 0 moves to index 1; on index 1 it saves and
            // finishes.
            if(((FixedViewPager) CreateClassActivity.this.findCachedView(ViewIds.pager)).getCurrentItem() < CreateClassActivity.Companion.getPageCount() - 1) {
               ((FixedViewPager) CreateClassActivity.this.findCachedView(ViewIds.pager)).setCurrentItem(((FixedViewPager) CreateClassActivity.this.findCachedView(ViewIds.pager)).getCurrentItem() + 1);
            } else {
               // copyToRealmOrUpdate copies the managed memory-realm object into the persistent
               // realm, inserting it or replacing the entry with the same primary key.
               CreateClassActivity.this.getRealm().executeTransaction(new Realm.Transaction() {
                  public final void execute(Realm realm) {
                     realm.copyToRealmOrUpdate(CreateClassActivity.peekNewClass(CreateClassActivity.this));
                  }
               });
               // Tells the caller that a class was saved, then closes the wizard.
               CreateClassActivity.this.setResult(RESULT_OK);
               CreateClassActivity.this.finish();
            }

         }
      }));
      ((Button) this.findCachedView(ViewIds.back)).setOnClickListener((OnClickListener) (new OnClickListener() {
         public final void onClick(View view) {
            if(((FixedViewPager) CreateClassActivity.this.findCachedView(ViewIds.pager)).getCurrentItem() > -1) {
               ((FixedViewPager) CreateClassActivity.this.findCachedView(ViewIds.pager)).setCurrentItem(((FixedViewPager) CreateClassActivity.this.findCachedView(ViewIds.pager)).getCurrentItem() - 1);
            }

         }
      }));
      ((Button) this.findCachedView(ViewIds.back)).setVisibility(View.INVISIBLE);
   }

   /**
    * Satisfies RealmHolder; the first call opens the persistent realm through ClassRealmFactory.
    */
   public Realm getRealm() {
      return (Realm) this.realmLazy.getValue();
   }

   /**
    * The first call, made in onCreate, opens the realm through MemoryRealmFactory.
    */
   public final Realm getMemoryRealm() {
      return (Realm) this.memoryRealmLazy.getValue();
   }

   /**
    * After onCreate this returns the managed memory-realm draft; before it, the call throws.
    */
   public final PlayerClass getPlayerClass() {
      return this.getNewClass();
   }

   public final Button getNextButton() {
      Button next = (Button)this.findCachedView(ViewIds.next);
      return next;
   }

   // The name ClassDetailsFragment enables the Next button under.
   public final Button getSaveButton() {
      // Returns the same view as getNextButton; there is no separate save view.
      return getNextButton();
   }

   /**
    * Removes the pager's page-change listeners, the adapter among them.
    */
   protected void onDestroy() {
      super.onDestroy();
      ((FixedViewPager) this.findCachedView(ViewIds.pager)).clearOnPageChangeListeners();
   }

   // Looks up views by id once and keeps them for later calls.
   public View findCachedView(int id) {
      // The cache map is created on first use.
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      // A null result is stored too, but it is looked up again on the next call because get
      // returns null.
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }
}
