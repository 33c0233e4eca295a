/*
 * On startup, sets up the shared feedback-prompt instance, then builds the analytics singleton,
 * identifies the install by version and language, and tracks a launch event. Finally it registers
 * an activity lifecycle tracker.
 */
package io.vokal.d20.app

import android.app.Application
import android.support.multidex.MultiDexApplication
import com.github.stkent.amplify.tracking.Amplify
import com.github.stkent.amplify.tracking.rules.GooglePlayStoreRule
import com.github.stkent.amplify.tracking.rules.CooldownDaysRule
import com.github.stkent.amplify.tracking.PromptInteractionEvent
import com.github.stkent.amplify.tracking.PromptViewEvent
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import io.vokal.d20.R
import java.util.Locale

class D20App : MultiDexApplication() {

    companion object {
        /**
         * Prompts are limited to Play Store installs and wait 3 days after install and 7 after an
         * update; cooldowns of 3 days follow a declined critical feedback and 1 day follows the
         * thanks screen.
         */
        fun topLevelFeedbackCoordinator(application: Application)
                = Amplify.initSharedInstance(application)
                .setFeedbackEmailAddress("feedback@app.example")
                .addEnvironmentBasedRule(GooglePlayStoreRule())
                .setInstallTimeCooldownDays(3)
                .setLastUpdateTimeCooldownDays(7)
                .addTotalEventCountRule(PromptInteractionEvent.USER_DECLINED_CRITICAL_FEEDBACK, CooldownDaysRule(3))
                .addTotalEventCountRule(PromptViewEvent.THANKS_SHOWN, CooldownDaysRule(1))
    }

    override fun onCreate() {
        super.onCreate()
        topLevelFeedbackCoordinator(this)
        // Any exception from setup is only printed, so the app keeps running without analytics and
        // the lifecycle tracker below is still registered.
        try {
            val key = getString(R.string.segment_key)
            val analytics = Analytics.Builder(this, key)
                    .logLevel(Analytics.LogLevel.NONE)
                    .tag("ANALYTICS")
                    .build()
            // After this, other code can get the same client through the library's singleton
            // accessor.
            Analytics.setSingletonInstance(analytics)
            val traits = Traits(3).apply {
                putValue("app_version", "1.4.2")
                putValue("app_release", 27.toString())
                putValue("language", Locale.getDefault().language)
            }
            // Traits are sent before the launch event, so that event is tied to them.
            analytics.identify(traits)
            analytics.track("app_launched")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        registerActivityLifecycleCallbacks(ActivityTracker(this))
    }
}
