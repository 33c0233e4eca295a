package io.vokal.d20.app

import android.app.Application
import android.support.multidex.MultiDexApplication
import com.github.stkent.amplify.a.a_2
import com.github.stkent.amplify.a.c.b_2
import com.github.stkent.amplify.a.c.c_2
import com.github.stkent.amplify.a.f
import com.github.stkent.amplify.a.g
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import io.vokal.d20.R
import java.util.Locale

class D20App : MultiDexApplication() {

    companion object {
        fun topLevelFeedbackCoordinator(application: Application)
                = a_2.a(application)
                .a("feedback@app.example")
                .a(b_2())
                .a(3)
                .b(7)
                .a(f.USER_DECLINED_CRITICAL_FEEDBACK, c_2(3))
                .a(g.THANKS_SHOWN, c_2(1))
    }

    override fun onCreate() {
        super.onCreate()
        topLevelFeedbackCoordinator(this)
        try {
            val key = getString(R.string.segment_key)
            val analytics = Analytics.Builder(this, key)
                    .logLevel(Analytics.LogLevel.NONE)
                    .tag("ANALYTICS")
                    .build()
            Analytics.setSingletonInstance(analytics)
            val traits = Traits(3).apply {
                putValue("app_version", "1.4.2")
                putValue("app_release", 27.toString())
                putValue("language", Locale.getDefault().language)
            }
            analytics.identify(traits)
            analytics.track("app_launched")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        registerActivityLifecycleCallbacks(ActivityTracker(this))
    }
}
