/*
 * Provides shared steps that reach a seeded character sheet through the title screen, and tests
 * the sheet's spells page and its background page of notes, feats, class features and traits.
 * openSheet lets a first title screen fill the store and waits until feats appear. It then saves a
 * player built from the stored Wizard, Elf and Acolyte, taps her tile on a second title screen,
 * and turns the pager. through builds a screen from the parent's pending request and returns its
 * result code and intent. add, press and type work the list and edit dialogs that the background
 * page opens.
 */
package io.vokal.d20

import android.app.Activity
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import io.vokal.d20.SheetSteps.add
import io.vokal.d20.SheetSteps.openSheet
import io.vokal.d20.SheetSteps.press
import io.vokal.d20.SheetSteps.through
import io.vokal.d20.SheetSteps.type
import io.vokal.d20.core.activity.AddSpellActivity
import io.vokal.d20.core.activity.SelectClassFeaturesActivity
import io.vokal.d20.core.activity.SelectFeatActivity
import io.vokal.d20.core.model.Background
import io.vokal.d20.core.model.Feat
import io.vokal.d20.core.model.MultiClass
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerClass
import io.vokal.d20.core.model.Race
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Steps through the title screen and the sheet, as the user takes them; CatalogueTest takes them too. */
internal object SheetSteps {
    /** Creates the [screen] that [from] has just started for a result, lets [use] work on it and hands its result back. */
    fun <T : Activity> through(from: Activity, screen: Class<T>, use: (T) -> Unit): T {
        // Takes the parent's newest start-for-result request; the next line fails the test if the
        // parent started some other screen.
        val request = shadowOf(from).nextStartedActivityForResult
        // A request without an explicit component gives a null class name and fails the assertion
        // too.
        assertEquals(screen.name, request.intent.component?.className)
        // setup creates, starts and resumes the screen before use touches its views.
        val started = Robolectric.buildActivity(screen, request.intent).setup().get()
        use(started)
        // Both the result code and the result intent go back, so screens that return data through
        // an intent are covered.
        shadowOf(from).receiveResult(request.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        idle()
        return started
    }

    /**
     * The store after the title screen's first-run import of Core.xml, with a level 1 Elf wizard and acolyte named
     * Mira saved in it; returns the sheet the next title screen opens on a tap of her portrait, turned to [page].
     */
    fun openSheet(page: Int): HomeActivity {
        bindBilling()
        val realm = store()
        // Emptying the store first means the title screen sees a first run, and leaves a single
        // Mira for name lookups.
        realm.executeTransaction { it.deleteAll() }
        val firstRun = Robolectric.buildActivity(TitleActivity::class.java).setup()
        // Feats appearing in the store is the sign the import has written; idleUntil returning
        // false makes check throw "timed out".
        check(idleUntil { realm.where(Feat::class.java).count() > 0 }) { "timed out" }
        idle()
        // The first title screen is torn down, so only the second one lists Mira.
        firstRun.pause().stop().destroy()
        realm.executeTransaction {
            it.copyToRealm(Player.newPlayer().apply {
                name = "Mira"
                // The lookups run inside the same transaction, so the player links to objects
                // already in this store rather than to new copies.
                classes.add(MultiClass(it.where(PlayerClass::class.java).equalTo("name", "Wizard").findFirst(), 1))
                race = it.where(Race::class.java).equalTo("name", "Elf").findFirst()
                background = it.where(Background::class.java).equalTo("name", "Acolyte").findFirst()
            })
        }
        val title = Robolectric.buildActivity(TitleActivity::class.java).setup().get()
        row(title.findViewById(R.id.character_list), "Mira").findViewById<View>(R.id.portrait_avatar).performClick()
        // The cast fails the test if tapping the portrait started anything but the sheet.
        val sheet = startNext(title) as HomeActivity
        sheet.findViewById<ViewPager>(R.id.pager).currentItem = page
        idle()
        // Closes only this local handle; the sheet is returned already open on the requested page.
        realm.close()
        return sheet
    }

    /** Opens the add button's list on the background page and picks [option]. */
    fun add(sheet: HomeActivity, option: Int) {
        sheet.findViewById<View>(R.id.add_new_note).performClick()
        // The option is a position in the list the add button opens; the tests use 0 note, 1 class
        // feature, 2 feat, 3 race trait and 4 background trait.
        choose(option)
    }

    /** Long-presses the background page's row showing [text] and picks [option] (0 edit, 1 delete) in its menu. */
    fun press(sheet: HomeActivity, text: String, option: Int) {
        row(sheet.findViewById(R.id.background_view), text).performLongClick()
        choose(option)
    }

    /** Types [values] into the open dialog's fields [ids] and presses its positive button. */
    fun type(ids: List<Int>, values: List<String>) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // zip pairs each field with its value; with lists of unequal length the extra entries are
        // dropped.
        ids.zip(values).forEach { (id, value) -> dialog.findViewById<EditText>(id).setText(value) }
        answer()
    }
}

@RunWith(RobolectricTestRunner::class)
class SpellsPageTest {
    private val realm = store()
    /**
     * Queries afresh on each call, so assertions see what the sheet has just written.
     */
    private fun mira() = realm.where(Player::class.java).equalTo("name", "Mira").findFirst()

    /** Taps the add button, picks [spell] in the catalogue the sheet opened and hands the choice back. */
    private fun addSpell(sheet: HomeActivity, spell: String): AddSpellActivity {
        sheet.findViewById<View>(R.id.add_spell).performClick()
        // Clicking a catalogue row picks the spell; through then hands the catalogue's result back
        // to the sheet.
        return through(sheet, AddSpellActivity::class.java) { row(it.findViewById(R.id.spell_list), spell).performClick() }
    }

    @Test
    fun addedSpellsAreListedUnderTheirLevelOnceAndALongPressRemovesOne() {
        val sheet = openSheet(3)
        addSpell(sheet, "Magic Missile")
        // Picking a spell Mira already has is expected to leave the catalogue open rather than
        // finish it, and the list still shows that spell once.
        assertFalse(addSpell(sheet, "Magic Missile").isFinishing)
        addSpell(sheet, "Fire Bolt")
        val list = sheet.findViewById<RecyclerView>(R.id.spells_view)
        val shown = texts(list)
        assertEquals(1, shown.count { it == "Magic Missile" })
        // Headers come before their spells: Fire Bolt sits under Cantrips and Magic Missile under
        // Level 1.
        assertTrue(shown.toString(), shown.indexOf("Cantrips") < shown.indexOf("Fire Bolt"))
        assertTrue(shown.toString(), shown.indexOf("Level 1") < shown.indexOf("Magic Missile"))
        assertEquals(listOf("Fire Bolt", "Magic Missile"), mira().spells.map { it.name }.sorted())

        // The long press opens a confirmation, and answer accepts it.
        row(list, "Fire Bolt").performLongClick()
        answer()
        assertFalse(texts(list).contains("Fire Bolt"))
        assertEquals(listOf("Magic Missile"), mira().spells.map { it.name })
    }

    @Test
    fun aTickedSpellIsPreparedAndTheLevelsSlotsStayWithinItsTable() {
        val sheet = openSheet(3)
        addSpell(sheet, "Magic Missile")
        val list = sheet.findViewById<RecyclerView>(R.id.spells_view)
        row(list, "Magic Missile").findViewById<View>(R.id.prepared).performClick()
        assertTrue(mira().spells.first().prepared)

        val header = row(list, "Level 1")
        // The level has 2 slots, so three gains stop at 2/2 and three spends stop at 0/2.
        repeat(3) { header.findViewById<View>(R.id.gain_slot).performClick() }
        assertTrue(texts(header).contains("Slots: 2/2"))
        repeat(3) { header.findViewById<View>(R.id.spend_slot).performClick() }
        assertTrue(texts(header).contains("Slots: 0/2"))
        // Index 1 of spellSlots is the entry behind the Level 1 header, now at 0 available.
        assertEquals(0, mira().spellSlots[1].available)
    }

    private fun shown(sheet: HomeActivity) = texts(sheet.findViewById(R.id.background_view))

    /** Edits the background page's row showing [text] to [values] in [fields], sees them, then deletes that row. */
    private fun editThenDelete(sheet: HomeActivity, text: String, fields: List<Int>, values: List<String>) {
        press(sheet, text, 0)
        type(fields, values)
        assertTrue(shown(sheet).containsAll(values))
        // Option 1 is delete, and answer confirms it.
        press(sheet, values.last(), 1)
        answer()
        assertFalse(shown(sheet).contains(values.last()))
    }

    @Test
    fun notesAreAddedEditedAndDeleted() {
        val sheet = openSheet(4)
        val fields = listOf(R.id.note_title, R.id.note_description)
        add(sheet, 0)
        type(fields, listOf("Debts", "Owes the guild 40 gold"))
        // single() also proves the note was added once.
        assertEquals("Owes the guild 40 gold", mira().notes.single().description)
        editThenDelete(sheet, "Owes the guild 40 gold", fields, listOf("Debts paid", "Paid the guild"))
        assertTrue(mira().notes.isEmpty())
    }

    @Test
    fun aCatalogueFeatIsTakenEditedAndDeleted() {
        val sheet = openSheet(4)
        add(sheet, 2)
        // Picking Alert in the feat catalogue hands it back to the sheet through its result.
        through(sheet, SelectFeatActivity::class.java) { row(it.findViewById(R.id.item_list), "Alert").performClick() }
        assertTrue(shown(sheet).contains("Alert"))
        // A feat taken from the catalogue is stored as owned.
        assertTrue(mira().feats.single().owned)
        editThenDelete(sheet, "Alert", listOf(R.id.title), listOf("Ever Alert"))
        assertTrue(mira().feats.isEmpty())
    }

    @Test
    fun aClassFeatureIsTakenAndDeleted() {
        val sheet = openSheet(4)
        add(sheet, 1)
        through(sheet, SelectClassFeaturesActivity::class.java) {
            row(it.findViewById(R.id.item_list), "Arcane Recovery").performClick()
        }
        assertTrue(shown(sheet).contains("Arcane Recovery"))

        // A class feature's long press goes straight to a confirmation, so answer is used here
        // instead of press.
        row(sheet.findViewById(R.id.background_view), "Arcane Recovery").performLongClick()
        answer()
        assertFalse(shown(sheet).contains("Arcane Recovery"))
        assertTrue(mira().classFeatures.isEmpty())
    }

    @Test
    fun raceAndBackgroundTraitsAreAddedEditedAndDeleted() {
        val sheet = openSheet(4)
        val fields = listOf(R.id.note_title, R.id.note_description)
        add(sheet, 3)
        type(fields, listOf("Keen Senses", "Hears whispers"))
        add(sheet, 4)
        type(fields, listOf("Temple Ties", "Knows the priests"))
        assertTrue(mira().race.traits.any { it.name == "Keen Senses" })
        assertTrue(mira().background.traits.any { it.name == "Temple Ties" })
        val now = shown(sheet)
        // Race traits come first, then the background's traits, with Shelter of the Faithful shown
        // before the added Temple Ties.
        assertTrue(now.toString(), now.indexOf("Keen Senses") < now.indexOf("Shelter of the Faithful"))
        assertTrue(now.toString(), now.indexOf("Shelter of the Faithful") < now.indexOf("Temple Ties"))

        editThenDelete(sheet, "Temple Ties", fields, listOf("Temple Friends", "Knows the high priest"))
        // The old name must be gone from the stored background traits after the edit and delete.
        assertTrue(mira().background.traits.none { it.name == "Temple Friends" })
    }
}
