/*
 * Covers the sheet's navigation drawer and its link to a game master's table. The table tests
 * start a GameMasterTable WebSocket server in the test process and point sheets at it through the
 * d20.master.host system property. They then poll with idleUntil until the server's holdings or
 * connections reach the expected state. The finally blocks clear the property and stop the server,
 * so later tests do not connect to it. The drawer test saves a character with a portrait, race and
 * class, then drives the drawer, the pager and swipes. The last test reads a PlayerStore for a key
 * no character has.
 */
package io.vokal.d20

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.support.v4.view.ViewPager
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import io.realm.RealmList
import io.vokal.d20.core.model.MultiClass
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerClass
import io.vokal.d20.core.model.Race
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import master.GameMasterTable
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DrawerAndTableTest {
    /**
     * The Robolectric application, used to build the intents that open the sheet.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val realm = store()

    /**
     * Applies build after setting 12 of 12 hit points, then saves the player and returns its key;
     * anything build sets is saved with it.
     */
    private fun character(name: String, build: Player.() -> Unit = {}): String {
        val player = Player.newPlayer().apply { this.name = name; hp = 12; max_hp = 12; build() }
        realm.executeTransaction { it.copyToRealmOrUpdate(player) }
        return player.key
    }

    /**
     * Opens HomeActivity as the title screen would, with the character's key under
     * HomeActivity.getNameKey().
     */
    private fun openSheet(key: String) = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(HomeActivity.getNameKey(), key)).setup()

    /**
     * Fails with the table's current holdings as the message if done does not hold within
     * idleUntil's default rounds.
     */
    private fun await(table: GameMasterTable, done: () -> Boolean) {
        assertTrue(table.holdings(), idleUntil(done = done))
    }

    @Test
    fun theSheetJoinsTheGameMastersTableAndSendsEachHpChange() {
        // The latch waits for onStart, so no sheet connects before the server listens; ten seconds
        // is the limit.
        val started = CountDownLatch(1)
        val table = object : GameMasterTable() {
            override fun onStart() = started.countDown()
        }
        table.start()
        assertTrue(started.await(10, TimeUnit.SECONDS))
        // Set before any sheet opens and cleared in finally, so only this test's sheets are
        // pointed at the local table.
        System.setProperty("d20.master.host", "localhost")
        try {
            val mira = openSheet(character("Mira"))
            await(table) { table.holdings().contains("Mira hp 12") }

            // A long press on take damage asks for an amount; 3 from 12 leaves 9, and the table
            // must receive it.
            mira.get().findViewById<View>(R.id.take_damage).performLongClick()
            answer(text = "3")
            await(table) { table.holdings().contains("Mira hp 9") }

            val bron = openSheet(character("Bron"))
            await(table) { table.holdings().contains("Bron hp 12") }
            // A second connection must not drop what the table holds for the first character.
            assertTrue(table.holdings(), table.holdings().contains("Mira hp 9"))

            mira.pause().stop().destroy()
            bron.pause().stop().destroy()
            // Ending both sheets must close both connections on the table.
            await(table) { table.connections.isEmpty() }
        } finally {
            System.clearProperty("d20.master.host")
            table.stop(1000)
        }
    }

    @Test
    fun theTablesRawBytesAndTheLostConnectionReachTheSheetOnTheMainThread() {
        val started = CountDownLatch(1)
        val table = object : GameMasterTable() {
            override fun onStart() = started.countDown()
            // This table answers each new connection with three raw bytes and then closes it, so a
            // client sees an open, one binary message and a close, in that order.
            override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
                conn.send(byteArrayOf(1, 2, 3))
                conn.close()
            }
        }
        table.start()
        assertTrue(started.await(10, TimeUnit.SECONDS))
        System.setProperty("d20.master.host", "localhost")
        try {
            val heard = CopyOnWriteArrayList<Any>()
            val sheet = PlayerStore(app)
            sheet.onBinaryMessage = { heard.add(it.toList()) }
            // Each connection change is stored with a flag saying whether the callback ran on the
            // main looper.
            sheet.onConnectionChanged = { heard.add(it to (Looper.myLooper() == Looper.getMainLooper())) }
            sheet.start()
            idleUntil { heard.size >= 3 }
            // Expected order: connected on the main thread, the bytes as a list, then disconnected
            // on the main thread.
            assertEquals(listOf(true to true, listOf<Byte>(1, 2, 3), false to true), heard)
        } finally {
            System.clearProperty("d20.master.host")
            table.stop(1000)
        }
    }

    @Test
    fun theDrawerShowsTheCharacterAndSwitchesPagesAndFollowsSwipes() {
        val portrait = ByteArrayOutputStream()
        // An 8 by 8 PNG, saved Base64-encoded as the portrait, lets the drawer's image be checked
        // by its width.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, portrait)
        val sheet = openSheet(character("Ayla") {
            playerImage = Base64.encodeToString(portrait.toByteArray(), Base64.DEFAULT)
            race = Race("elf", false, "Elf", "M", 30, "", "", RealmList(), RealmList())
            classes.add(MultiClass(PlayerClass("wizard", false, "Wizard", 6, "", "", RealmList()), 3))
        }).get()
        idle()
        val navigation = sheet.findViewById<View>(R.id.navigation)
        assertEquals("Ayla", navigation.findViewById<TextView>(R.id.character_name).text.toString())
        // The details line joins race name, class name and level: Elf, Wizard, 3.
        assertEquals("Elf Wizard 3", navigation.findViewById<TextView>(R.id.details).text.toString())
        assertEquals(8, (navigation.findViewById<ImageView>(R.id.profile_image).drawable as BitmapDrawable).bitmap.width)

        val toolbar = sheet.findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(navigation.isShown)
        navigation.withText("Skills")!!.performClick()
        val pager = sheet.findViewById<ViewPager>(R.id.pager)
        // Choosing Skills moves the pager to page 2 and closes the drawer.
        assertEquals(2, pager.currentItem)
        assertFalse(navigation.isShown)

        val (x, y) = pager.center()
        // A 200 px drag from right to left across the pager's centre moves it to page 3, and the
        // drawer then marks Spells, not Skills, as activated.
        drag(sheet, x + 100 to y, x - 100 to y)
        assertEquals(3, pager.currentItem)
        assertTrue(navigation.withText("Spells")!!.isActivated)
        assertFalse(navigation.withText("Skills")!!.isActivated)
        // Dragging back the other way returns to page 2 and the drawer marks Skills again.
        drag(sheet, x - 100 to y, x + 100 to y)
        assertEquals(2, pager.currentItem)
        assertTrue(navigation.withText("Skills")!!.isActivated)
    }

    @Test
    fun theSheetsStreamsForAKeyNoCharacterHasAreEmpty() {
        // This is the PlayerStore of the player package, not the one used above. For a key with no
        // character it reports no player, and its name stream completes without emitting, so the
        // collected list has size 0.
        val streams = io.vokal.d20.player.PlayerStore("nobody", realm)
        assertFalse(streams.isExists)
        assertEquals(0, streams.nameObservable.toList().toBlocking().single().size)
    }
}
