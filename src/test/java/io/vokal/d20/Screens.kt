package io.vokal.d20

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.android.vending.billing.IInAppBillingService
import io.realm.Realm
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Player
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/* The steps the screen tests share. */

fun idle() = ShadowLooper.shadowMainLooper().idle()

/**
 * Runs the main looper until [done] holds, at most [rounds] times 50 ms apart, and tells whether it held;
 * background work (the compendium import, an export) goes on meanwhile.
 */
fun idleUntil(rounds: Int = 200, done: () -> Boolean = { true }): Boolean {
    repeat(rounds) {
        // The first round does not sleep, so a condition that already holds returns at once; the
        // default 200 rounds wait at most 199 × 50 ms, about ten seconds. Zero rounds returns
        // false without idling.
        if (it > 0) Thread.sleep(50)
        idle()
        if (done()) return true
    }
    return false
}

/**
 * Hidden views count too, and EditText is a TextView, so field contents are included.
 */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(activity: Activity) = texts(activity.window.decorView)

/** The view that shows [text], searched depth first. */
fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

/** The row of [list] that shows [text], once the main looper has run what is queued (the RecyclerView stand-in lays changes out on its next pass). */
fun row(list: View, text: String): View = idle().let {
    (0 until (list as ViewGroup).childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
}

/** The middle of the view, in its window. */
fun View.center(): Pair<Float, Float> = IntArray(2).also { getLocationInWindow(it) }.let { it[0] + width / 2f to it[1] + height / 2f }

/**
 * A finger put on the screen at [from] (window x, y), moved to [to] in ten steps and lifted there, a frame
 * (16 ms) passing after each step, as on a device, and a second after lifting.
 */
fun drag(screen: Activity, from: Pair<Float, Float>, to: Pair<Float, Float>) {
    // Every event shares this down time, which makes them one gesture.
    val down = SystemClock.uptimeMillis()
    for (step in 0..11) {
        val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        // Steps 1 to 10 move in tenths and step 11 stays at the end point; from x 100 to 200, step
        // 3 is at 130 and the lift at 200.
        val part = minOf(step, 10) / 10f
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                from.first + (to.first - from.first) * part, from.second + (to.second - from.second) * part, 0)
        screen.window.decorView.dispatchTouchEvent(event)
        // Dispatch is synchronous, so the event can go back to the pool straight away.
        event.recycle()
        // 16 ms passes after each step; after the lift a full second passes, so anything the
        // gesture started can finish.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(if (step < 11) 16 else 1000))
    }
}

fun store(): Realm = Realm.getInstance(D20Config.getInstance(RuntimeEnvironment.getApplication()))

/** Types [text], if any, into the latest dialog's field and presses [button]. */
fun answer(button: Int = DialogInterface.BUTTON_POSITIVE, text: String? = null) {
    // This throws if no alert dialog has been shown.
    val dialog = ShadowAlertDialog.getLatestAlertDialog()
    if (text != null) dialog.findViewById<EditText>(R.id.dialog_input).setText(text)
    dialog.getButton(button).performClick()
    // Whatever the button's click posted runs before the caller reads the result.
    idle()
}

/** Picks [item] in the latest dialog's list. */
fun choose(item: Int) {
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
    idle()
}

/** Starts the screen [intent] names, as the system would. */
@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): Activity {
    // The intent must name a component; an implicit one fails on the !!.
    val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    idle()
    return activity
}

/**
 * nextStartedActivity removes the intent it returns, so each started screen is opened once.
 */
fun startNext(from: Activity) = start(shadowOf(from).nextStartedActivity)

/** Binds the store's billing service (its stand-in, unpaid), as the device would. */
fun bindBilling() = shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        ComponentName("com.android.vending", "InAppBillingService"), IInAppBillingService.Stub())

/**
 * The title screen as the launcher opens it after the first run, with these characters saved and
 * billing bound (unpaid). The store stand-in tells observers on the writer's thread, so the first
 * run's list may fail to redraw from the import's thread; a start that imports only imports here.
 */
fun titleScreen(vararg names: String): TitleActivity {
    // Billing is registered before the title screen is built, since the screen may bind while it
    // is set up.
    bindBilling()
    // Every object goes, imported data included, and only the named characters are written back.
    store().executeTransaction { realm ->
        realm.deleteAll()
        names.forEach { realm.copyToRealm(Player.newPlayer().apply { name = it }) }
    }
    // Up to three starts. A start that brings up a new dialog counts as importing: the helper
    // waits up to ten seconds for that dialog to close, then tries again with the store the import
    // filled.
    repeat(3) {
        val before = ShadowDialog.getLatestDialog()
        val activity = Robolectric.buildActivity(TitleActivity::class.java).setup().get()
        // The dialog is compared by identity with the one from before the build; if it is the
        // same, no new dialog appeared.
        if (ShadowDialog.getLatestDialog() === before) return activity.also { idle() }
        check(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false }) { "timed out" }
    }
    // Reached only if every one of the three starts showed a dialog.
    throw AssertionError("every start imported")
}

/** The screens a test opens; [close] ends them, so none of them hears the next test's store. */
open class Screens {
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
            Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /**
     * Screens close newest first. A failure to pause or stop still lets destroy run, and one
     * screen's failure does not stop the others.
     */
    fun close() = opened.reversed().forEach { runCatching { it.pause().stop() }; runCatching { it.destroy() } }
}
