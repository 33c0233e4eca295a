/*
 * Drives the ability score editor, the tablet score dialog, deleting catalogue items, scrolling a
 * long class list and cropping a picked portrait through Robolectric screens and the Realm store.
 * Players are copied into the store by key before a screen is built for them, and each screen
 * reads the player by that key from its intent. A screen started for a result is built from the
 * parent's recorded request, and its code and data go back through receiveResult, followed by an
 * idle pass.
 */
package io.vokal.d20

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.realm.RealmList
import io.vokal.d20.core.activity.AddEquipmentActivity
import io.vokal.d20.core.activity.EnterDetailsActivity
import io.vokal.d20.core.activity.EnterStatsActivity
import io.vokal.d20.core.model.Item
import io.vokal.d20.core.model.MultiClass
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerClass
import io.vokal.d20.core.widget.QuantityPicker
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class StandInJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val realm = store()

    /**
     * Saves the player, then opens the details screen on that player's key and lets it load.
     */
    private fun details(player: Player): EnterDetailsActivity {
        realm.executeTransaction { it.copyToRealmOrUpdate(player) }
        val intent = Intent(app, EnterDetailsActivity::class.java).putExtra(EnterDetailsActivity.companion.extraKey, player.key)
        return Robolectric.buildActivity(EnterDetailsActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun editingTheAbilityScoresRefreshesTheSheet() {
        val player = Player.newPlayer().apply { name = "Mira" }
        realm.executeTransaction { it.copyToRealmOrUpdate(player) }
        val intent = Intent(app, HomeActivity::class.java).putExtra(HomeActivity.getNameKey(), player.key)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // The starting strength is read before editing, so the test doesn't depend on a new
        // player's default score.
        val before = home.findViewById<TextView>(R.id.strength).text.toString().toInt()
        home.findViewById<View>(R.id.ability_scores_parent).performLongClick()
        val request = shadowOf(home).nextStartedActivityForResult
        val stats = Robolectric.buildActivity(EnterStatsActivity::class.java, request.intent).setup().get()
        // One press of the picker's add button raises strength by exactly 1.
        stats.findViewById<QuantityPicker>(R.id.strength).buttonAdd.performClick()
        // Back returns the editor's result; its code and intent both go back to the sheet.
        stats.onBackPressed()
        shadowOf(home).receiveResult(request.intent, shadowOf(stats).resultCode, shadowOf(stats).resultIntent)
        idle()
        assertEquals("${before + 1}", home.findViewById<TextView>(R.id.strength).text.toString())
        // A second editor built from the same intent and then destroyed must leave its own store
        // handle closed.
        assertTrue(Robolectric.buildActivity(EnterStatsActivity::class.java, request.intent).setup().destroy().get().realm.isClosed)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletTheScoreEditorDialogTakesTheSizeOfItsScores() {
        val player = Player.newPlayer().apply { name = "Mira" }
        realm.executeTransaction { it.copyToRealmOrUpdate(player) }
        val intent = Intent(app, HomeActivity::class.java).putExtra(HomeActivity.getNameKey(), player.key)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        home.findViewById<View>(R.id.ability_scores_parent).performLongClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The container's width comes from its layout params and must be a fixed positive size.
        // The dialog window is expected to take that same width.
        val width = dialog.findViewById<View>(R.id.update_container).layoutParams.width
        assertTrue(width > 0)
        assertEquals(width, dialog.window!!.attributes.width)
    }

    @Test
    fun deletingCatalogueItemsTakesTheirRowsAway() {
        // Each item's key equals its name, so the three rows are distinct.
        realm.executeTransaction { r -> listOf("Axe", "Bow", "Club").forEach { n -> r.copyToRealmOrUpdate(Item().apply { key = n; name = n }) } }
        val screen = Robolectric.buildActivity(AddEquipmentActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.item_list)
        // Reads the titles of the laid-out rows in child order, so a title's index is also the
        // index of the row to long-press.
        val titles = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() } }
        for (gone in listOf("Axe", "Bow")) {
            // Idling before each pass lets the list rebind after the previous delete, so the
            // indexes match what is shown.
            idle()
            list.getChildAt(titles().indexOf(gone)).performLongClick()
            answer()
            // The store count must be 0 for that name, checked separately from the list.
            assertEquals(0L, realm.where(Item::class.java).equalTo("name", gone).count())
            assertFalse(titles().toString(), gone in titles())
        }
        assertTrue("Club" in titles())
    }

    @Test
    fun aLongListOfClassesScrollsToItsLastRow() {
        val player = Player.newPlayer().apply { name = "Mira" }
        // Ten classes at one level each give a list longer than the screen.
        for (i in 1..10) player.classes.add(MultiClass(PlayerClass("c$i", false, "Class $i", 8, "", "", RealmList()), 1))
        val list = details(player).findViewById<RecyclerView>(R.id.details_view)
        val last = list.getChildAt(list.childCount - 1)
        assertEquals("Class 10", last.findViewById<TextView>(R.id.class_name).text.toString())
        val shown = Rect()
        // Before scrolling, the last row is laid out but not fully visible.
        assertFalse(last.getGlobalVisibleRect(shown) && shown.height() == last.height)
        val x = list.width / 2f
        // Three upward drags, each with real uptime timestamps. Each goes down 5px above the
        // list's bottom, moves up a tenth of the list height in each of ten 20ms steps, and lifts
        // at the top at 300ms.
        repeat(3) {
            val t = SystemClock.uptimeMillis()
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, list.height - 5f, 0))
            for (step in 1..10) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x, list.height - 5f - step * list.height / 10f, 0))
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 0f, 0))
        }
        // After the drags the last row has a height and its visible rectangle covers all of it.
        assertTrue(last.height > 0 && last.getGlobalVisibleRect(shown) && shown.height() == last.height)
    }

    @Test
    fun aPickedPortraitIsCroppedStoredAndShown() {
        // The storage read permission is granted before the avatar tap, so the image picker is
        // started.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val player = Player.newPlayer().apply { name = "Mira" }
        val screen = details(player)
        screen.findViewById<View>(R.id.avatar).performClick()
        val chooser = shadowOf(screen).nextStartedActivityForResult
        val picked = Uri.parse("content://media/external/images/1")
        // A 60 by 40 PNG encoded in memory stands for the picked image.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The content resolver returns these bytes when the screen opens the picked URI.
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(png.toByteArray()))
        shadowOf(screen).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, Intent().setData(picked))
        // After the pick, the screen starts the cropper for a result.
        val crop = shadowOf(screen).nextStartedActivityForResult
        // The cropper is set up from its intent, and whatever result it ends with goes back to the
        // screen unchanged.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idle()
        // A non-empty stored image path shows the cropped portrait was saved on the player.
        assertTrue(realm.where(Player::class.java).equalTo("key", player.key).findFirst()!!.playerImage.isNotEmpty())
        val avatar = screen.findViewById<ImageView>(R.id.avatar)
        // The shown bitmap's height is expected to equal the source image's 40px.
        assertEquals(40, (avatar.drawable as BitmapDrawable).bitmap.height)
    }
}
