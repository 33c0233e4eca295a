// Stand-in for RxAndroid's AndroidSchedulers under its obfuscated name (rx.a.b.a).
package rx.a.b;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class a_2 {
    /** mainThread. */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
