/*
 * Checks that characters survive a simulated process restart and that store files from older
 * versions still open. restart clears Realm's static STORES map and D20Config's cached
 * configurations by reflection and binds billing again. After that, the next store() call builds
 * its configuration again while the files on disk stay. Tests copy a bundled .realm file into
 * filesDir and then start the title screen, which must upgrade it before listing its character.
 * The last test feeds two files through the import menu and its activity result.
 */
package io.vokal.d20

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.View
import io.realm.RealmList
import io.vokal.d20.core.model.Action
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Item
import io.vokal.d20.core.model.MultiClass
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerClass
import io.vokal.d20.core.model.Race
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SavedDataTest {
    /**
     * Used for filesDir, the content resolver and permissions.
     */
    private val application = RuntimeEnvironment.getApplication()

    /** Lets background work (the first run's import) run for three seconds. */
    private fun settle() = idleUntil(60) { false }

    /**
     * Returns the title screen after settle, so the first run's import has had its time before the
     * list is read.
     */
    private fun start(): TitleActivity = Robolectric.buildActivity(TitleActivity::class.java).setup().get().also { settle() }

    private fun listed(title: TitleActivity) = texts(title.findViewById(R.id.character_list))

    /** The process ends: its stores and D20Config's configurations go, the files stay. */
    @Before
    fun restart() {
        (Class.forName("io.realm.RealmStore").getDeclaredField("STORES").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Each cached field is set to null so no configuration from before the restart is reused.
        listOf("realmConfig", "memoryRealmConfig", "memoryRealm").forEach {
            D20Config::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        // Bound again on every restart, including the one mid-test, so each title screen finds the
        // billing service.
        bindBilling()
    }

    @Test
    fun aSavedCharacterIsBackAfterARestart() {
        // The first start runs the first-run import, so a PlayerClass exists to pick below.
        start()
        store().executeTransaction { r ->
            val cls = r.where(PlayerClass::class.java).findFirst()!!
            val sword = Item().apply { key = "sword"; name = "Longsword" }
            r.copyToRealmOrUpdate(Player.newPlayer().apply {
                name = "Ilsa"; str = 15
                race = Race("Elf", false, "Elf", "M", 30, "", "", RealmList(), RealmList())
                classes.add(MultiClass(cls, 2))
                // The same Item is added twice; after the restart both entries must be one object,
                // checked with assertSame.
                items.add(sword); items.add(sword)
            })
        }
        // Restarts mid-test, so the second start sees only what was written to the file.
        restart()

        val title = start()
        assertTrue(listed(title).contains("Ilsa"))
        val player = store().where(Player::class.java).equalTo("name", "Ilsa").findFirst()!!
        assertEquals(15, player.str)
        assertEquals("Elf", player.race!!.name)
        // The class link must resolve to the stored PlayerClass itself, the same object the query
        // returns.
        assertSame(store().where(PlayerClass::class.java).equalTo("key", player.classes[0].cls!!.key).findFirst(), player.classes[0].cls)
        assertSame(player.items[0], player.items[1])

        // Tapping the first character's portrait starts the sheet, which startNext then opens from
        // that intent.
        title.findViewById<RecyclerView>(R.id.character_list).getChildAt(0).findViewById<View>(R.id.portrait_avatar).performClick()
        val sheet = startNext(title)
        settle()
        assertTrue(texts(sheet).contains("Ilsa"))
    }

    @Test
    fun anOlderStoreIsUpgradedWhenTheTitleScreenOpensIt() {
        // The bundled file is copied in as forgotten.realm before the title screen opens the
        // store.
        javaClass.getResourceAsStream("/saved/forgotten-v38.realm")!!.use { it.copyTo(File(application.filesDir, "forgotten.realm").outputStream()) }

        assertTrue(listed(start()).contains("Thora"))
        val classes = store().where(PlayerClass::class.java).findAll()
        // After the upgrade the classes are keyed by name and none is owned; the attack keeps its
        // parts joined by pipes.
        assertEquals(listOf("Cleric", "Rogue"), classes.map { it.key })
        assertTrue(classes.none { it.owned })
        assertEquals("Bite|4|1d6", store().where(Action::class.java).findFirst()!!.attack)
        val player = store().where(Player::class.java).findFirst()!!
        assertTrue(player.companions.isEmpty())
        // The companion list exists and is empty, and the class link points to the same stored
        // Cleric.
        assertSame(classes[0], player.classes[0].cls)
    }

    @Test
    fun aVersion12StoreKeepsEachNoteUnderItsOwnKey() {
        javaClass.getResourceAsStream("/saved/forgotten-v12.realm")!!.use { it.copyTo(File(application.filesDir, "forgotten.realm").outputStream()) }

        assertTrue(listed(start()).contains("Thora"))
        val player = store().where(Player::class.java).findFirst()!!
        assertEquals(listOf("Debts", "Map"), player.notes.map { it.title })
        // Two notes must end with two distinct keys.
        assertEquals(2, player.notes.map { it.key }.toSet().size)
        // The single class link and its level 3 must survive the upgrade.
        assertEquals(listOf("Cleric" to 3), player.classes.map { it.cls!!.name to it.level })
    }

    @Test
    fun importingFromTheMenuRefreshesTheList() {
        val title = start()
        val files = mapOf("feats.xml" to "<compendium><feat><name>Alert</name><text>Always ready.</text></feat></compendium>",
                "players.json" to """[{"key": "k9", "name": "Brannoc"}]""")
        shadowOf(application).grantPermissions("android.permission.READ_EXTERNAL_STORAGE")
        for ((name, text) in files) {
            // Each file's text is served by the content resolver under its own content URI, which
            // the result then returns as the picked file.
            val uri = Uri.parse("content://downloads/$name")
            shadowOf(application.contentResolver).registerInputStream(uri, text.byteInputStream())
            shadowOf(title).clickMenuItem(R.id.import_data)
            val request = shadowOf(title).nextStartedActivityForResult
            shadowOf(title).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
            // Each import gets time to finish before the next one starts.
            settle()
        }
        // Both the imported player and a New character entry must be listed after the two imports.
        assertTrue(listed(title).containsAll(listOf("Brannoc", "New character")))
    }
}
