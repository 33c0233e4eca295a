// Stand-in for the support library's MultiDexApplication: the JVM needs no extra dex loading, so a plain Application.
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
