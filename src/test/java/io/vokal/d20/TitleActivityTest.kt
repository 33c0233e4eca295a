package io.vokal.d20

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toolbar
import com.android.vending.billing.IInAppBillingService
import io.realm.Realm
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(activity: Activity) = texts(activity.window.decorView)

/** The view that shows [text], searched depth first. */
fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

fun ViewGroup.row(text: String): View = (0 until childCount).map { getChildAt(it) }.first { texts(it).contains(text) }

/** Runs the main looper until [done] holds; the compendium import works on a background thread. */
fun idleUntil(done: () -> Boolean = { true }) {
    repeat(200) {
        ShadowLooper.shadowMainLooper().idle()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

fun store(): Realm = Realm.getInstance(D20Config.getInstance(RuntimeEnvironment.getApplication()))

fun answer(button: Int) {
    ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
    idleUntil()
}

/** Starts the screen [intent] names, as the system would. */
@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): Activity {
    val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    idleUntil()
    return activity
}

fun startNext(from: Activity) = start(shadowOf(from).nextStartedActivity)

/**
 * The title screen as the launcher opens it after the first run, with these characters saved and
 * billing bound (unpaid). The store stand-in tells observers on the writer's thread, so the first
 * run's list may fail to redraw from the import's thread; a start that imports only imports here.
 */
fun titleScreen(vararg names: String): TitleActivity {
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName("com.android.vending", "InAppBillingService"), IInAppBillingService.Stub())
    store().executeTransaction { realm ->
        realm.deleteAll()
        names.forEach { realm.copyToRealm(Player.newPlayer().apply { name = it }) }
    }
    repeat(3) {
        val before = ShadowDialog.getLatestDialog()
        val activity = Robolectric.buildActivity(TitleActivity::class.java).setup().get()
        if (ShadowDialog.getLatestDialog() === before) return activity.also { idleUntil() }
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
    }
    throw AssertionError("every start imported")
}

@RunWith(RobolectricTestRunner::class)
class TitleActivityTest {
    private fun tiles(title: TitleActivity) = title.findViewById<ViewGroup>(R.id.character_list)

    @Test
    fun firstStartImportsTheCompendiumAndLaterStartsListTheSavedCharacters() {
        val title = titleScreen("Mira")
        assertTrue(store().where(PlayerClass::class.java).count() > 0)
        assertTrue(texts(tiles(title)).containsAll(listOf("Mira", "New character")))
    }

    @Test
    fun tappingAPortraitOpensThatCharactersSheet() {
        val title = titleScreen("Mira", "Tam")
        tiles(title).row("Tam").findViewById<View>(R.id.portrait_avatar).performClick()
        val sheet = texts(startNext(title))
        assertTrue(sheet.toString(), sheet.contains("Tam"))
        assertFalse(sheet.contains("Mira"))
    }

    @Test
    fun longPressOnAPortraitDeletesTheCharacterOnlyOnYes() {
        val title = titleScreen("Mira")
        fun longPressAndAnswer(button: Int) {
            tiles(title).row("Mira").findViewById<View>(R.id.portrait_avatar).performLongClick()
            assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView).contains("Delete this character?"))
            answer(button)
        }
        longPressAndAnswer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(1L, store().where(Player::class.java).count())
        assertTrue(texts(tiles(title)).contains("Mira"))

        longPressAndAnswer(AlertDialog.BUTTON_POSITIVE)
        assertEquals(0L, store().where(Player::class.java).count())
        assertEquals(listOf("New character"), texts(tiles(title)).filter { it.isNotBlank() })
    }

    @Test
    fun unpaidWithOneCharacterNewCharacterOffersThePurchaseAndStartsNoWizard() {
        val title = titleScreen("Mira")
        tiles(title).row("New character").performClick()
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView).contains("Unlock more characters"))
        assertNull(shadowOf(title).nextStartedActivity)

        answer(AlertDialog.BUTTON_POSITIVE) // "Buy now": the billing service sells nothing
        assertNull(shadowOf(title).nextStartedActivity)
        assertFalse(title.hasPurchased())
        assertEquals(1L, store().where(Player::class.java).count())
    }

    @Test
    fun aboutOpensTheLicenceAndTheFeedbackMail() {
        val title = titleScreen()
        title.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.about, 0)
        val about = startNext(title)
        assertTrue(texts(about).contains(title.getString(R.string.app_description)))

        about.window.decorView.withText("Open Game License")!!.performClick()
        assertTrue(texts(startNext(about)).contains(title.getString(R.string.ogl_full)))

        about.window.decorView.withText("Help")!!.performClick()
        val chooser = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }
}
