/*
 * Checks RealmImporter and PlayerListExporter against a Realm emptied before each test. The
 * compendium assets must fill it, an exported player file must import back whole, and other input
 * must be refused. The import helper blocks on the importer's observable and returns its first
 * Boolean.
 */
package io.vokal.d20.core.model

import android.content.Context
import io.realm.Realm
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImportExportTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var realm: Realm

    @Before
    fun openRealm() {
        realm = Realm.getInstance(D20Config.getInstance(context))
        // Emptying the realm first means every count below comes only from this test's imports.
        realm.executeTransaction { it.deleteAll() }
    }

    @After
    fun closeRealm() = realm.close()

    private fun import(stream: java.io.InputStream): Boolean =
            RealmImporter(context).importData(stream).toBlocking().first()

    @Test
    fun compendiumImportFillsTheRealmFromTheShippedAssets() {
        assertTrue(import(context.assets.open("Core.xml")))
        for (type in listOf(PlayerClass::class.java, Race::class.java, Item::class.java, Spell::class.java, Monster::class.java, Background::class.java)) {
            // Each type needs more than one row, and its simple name serves as the failure
            // message.
            assertTrue(type.simpleName, realm.where(type).count() > 1)
        }
        val coreFeats = realm.where(Feat::class.java).count()
        assertTrue(import(context.assets.open("feats.xml")))
        // Importing feats.xml after Core.xml must leave the feat count unchanged, so no duplicate
        // feats are added.
        assertEquals(coreFeats, realm.where(Feat::class.java).count())
    }

    @Test
    fun exportedPlayersImportBackWithTheirListsAndOtherInputIsRefused() {
        val player = Player.newPlayer()
        player.name = "Mira"
        player.str = 15
        player.items.add(Item().apply { key = "Mira:Dagger"; name = "Dagger"; type = "M" })
        // The export writes into filesDir under the given name and emits that file.
        val file = PlayerListExporter(context.filesDir).export("players_export.json", listOf(player)).toBlocking().first()
        assertEquals(File(context.filesDir, "players_export.json"), file)

        assertTrue(import(file.inputStream()))
        val read = realm.where(Player::class.java).equalTo("key", player.key).findFirst()!!
        assertEquals("Mira", read.name)
        assertEquals(15, read.str)
        assertEquals(listOf("Dagger"), read.items.map { it.name })
        // The skills newPlayer sets up must survive the round trip, by name and in order.
        assertEquals(player.skills.map { it.name }, read.skills.map { it.name })

        // Text that is not an export must make the import report false.
        assertFalse(import(ByteArrayInputStream("  name: Mira".toByteArray())))
    }
}
