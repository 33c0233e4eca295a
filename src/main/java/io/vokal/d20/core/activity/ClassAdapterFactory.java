package io.vokal.d20.core.activity;

import android.support.v4.app.FragmentManager;

import io.vokal.d20.core.adapter.PageAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the class wizard's pager adapter. It runs once, on the first getAdapter().
 */
final class ClassAdapterFactory extends Lambda implements Function0 {
   final CreateClassActivity activity;

   ClassAdapterFactory(CreateClassActivity activity) {
      super(0);
      this.activity = activity;
   }

   public final PageAdapter createAdapter() {
      FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
      // The page count is getPageCount(), the same value used for the Next bound and the
      // progress maximum.
      int pageCount = CreateClassActivity.Companion.getPageCount();
      return new PageAdapter(supportFragmentManager, pageCount, this.activity);
   }

   public Object invoke() {
      return this.createAdapter();
   }
}
