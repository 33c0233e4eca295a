package io.vokal.d20

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import io.realm.Realm
import io.vokal.d20.core.activity.EnterStatsActivity
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.widget.QuantityPicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StandInJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val realm = Realm.getInstance(D20Config.getInstance(app))

    private fun sheet(player: Player): HomeActivity {
        realm.executeTransaction { it.copyToRealmOrUpdate(player) }
        val intent = Intent(app, HomeActivity::class.java).putExtra(HomeActivity.getNameKey(), player.key)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    @Test
    fun editingTheAbilityScoresRefreshesTheSheet() {
        val home = sheet(Player.newPlayer().apply { name = "Mira" })
        val before = home.findViewById<TextView>(R.id.strength).text.toString().toInt()
        home.findViewById<View>(R.id.ability_scores_parent).performLongClick()
        val request = shadowOf(home).nextStartedActivityForResult
        val stats = Robolectric.buildActivity(EnterStatsActivity::class.java, request.intent).setup().get()
        stats.findViewById<QuantityPicker>(R.id.strength).buttonAdd.performClick()
        stats.onBackPressed()
        shadowOf(home).receiveResult(request.intent, shadowOf(stats).resultCode, shadowOf(stats).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("${before + 1}", home.findViewById<TextView>(R.id.strength).text.toString())
    }
}
