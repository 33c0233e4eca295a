package io.vokal.d20

import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.vending.billing.IInAppBillingService
import io.realm.Realm
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TitleActivityTest {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun start(): TitleActivity {
        val activity = Robolectric.buildActivity(TitleActivity::class.java).setup().get()
        repeat(30) {
            Thread.sleep(100)
            ShadowLooper.shadowMainLooper().idle()
        }
        return activity
    }

    @Test
    fun firstStartImportsTheCompendiumAndLaterStartsListTheSavedCharacters() {
        val application = RuntimeEnvironment.getApplication()
        Shadows.shadowOf(application).setComponentNameAndServiceForBindService(
                ComponentName("com.android.vending", "InAppBillingService"), IInAppBillingService.Stub())
        val realm = Realm.getInstance(D20Config.getInstance(application))
        realm.executeTransaction { it.deleteAll() }

        val first = start()
        assertTrue(realm.where(PlayerClass::class.java).count() > 0)
        val tiles = texts(first.findViewById(R.id.character_list))
        assertTrue(tiles.toString(), tiles.contains("New character"))

        realm.executeTransaction { it.copyToRealm(Player.newPlayer().apply { name = "Mira" }) }
        assertTrue(texts(start().findViewById(R.id.character_list)).contains("Mira"))
        realm.close()
    }
}
