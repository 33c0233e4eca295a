/*
 * Drives the catalogue screens reached from a character sheet under Robolectric: items, spells and
 * feats. Each test opens a sheet and steps into a catalogue, then its new-entry form, through
 * nested through calls. After that it reads the saved entry back from the Realm store. Where a
 * form has a rule, Add is pressed twice: a rejected Add must leave the form open (isFinishing
 * false), and an accepted one must close it. After that the catalogue's own list must show the new
 * entry.
 */
package io.vokal.d20

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import io.vokal.d20.SheetSteps.add
import io.vokal.d20.SheetSteps.openSheet
import io.vokal.d20.SheetSteps.through
import io.vokal.d20.SheetSteps.type
import io.vokal.d20.core.activity.AddEquipmentActivity
import io.vokal.d20.core.activity.AddSpellActivity
import io.vokal.d20.core.activity.FeatDetailsActivity
import io.vokal.d20.core.activity.NewItemActivity
import io.vokal.d20.core.activity.NewSpellActivity
import io.vokal.d20.core.activity.SelectFeatActivity
import io.vokal.d20.core.model.Feat
import io.vokal.d20.core.model.Item
import io.vokal.d20.core.model.Spell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Custom entries made on the catalogue screens the sheet opens, then offered there beside the compendium's. */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * Opened when the test instance is built; the queries at the end of each test use it to check
     * what the forms committed.
     */
    private val realm = store()

    /**
     * Sets an EditText's text by id, searched under this view; the tests call it on a form's decor
     * view so any field in the window is reached.
     */
    private fun View.enter(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun aCustomItemIsSavedWithItsPropertiesAndListed() {
        val sheet = openSheet(1)
        sheet.findViewById<View>(R.id.add_equipment).performClick()
        // The add button opens a chooser dialog; item 0 leads on to AddEquipmentActivity, which
        // the next step expects.
        choose(0)
        through(sheet, AddEquipmentActivity::class.java) { catalogue ->
            catalogue.findViewById<View>(R.id.add_new_item).performClick()
            through(catalogue, NewItemActivity::class.java) { form ->
                val root = form.window.decorView
                root.enter(R.id.item_name, "Boar Spear")
                root.enter(R.id.item_dmg1, "1d8")
                form.findViewById<Spinner>(R.id.item_type).setSelection(1)
                form.findViewById<View>(R.id.item_property).performClick()
                // The property button opens a popup window, so the check box is found in the
                // popup's content view, not in the form's layout; the stored property below must
                // be "R".
                form.popupWindow!!.contentView.findViewById<CheckBox>(R.id.prop_reach).performClick()
                // Eleven digits do not fit an Int (largest 2147483647), so this Add must be
                // refused and the form must stay open.
                root.enter(R.id.item_ac, "99999999999")
                form.findViewById<View>(R.id.add).performClick()
                assertFalse(form.isFinishing)
                // The same form with a value that fits is accepted and closes.
                root.enter(R.id.item_ac, "12")
                form.findViewById<View>(R.id.add).performClick()
                assertTrue(form.isFinishing)
            }
            // Once the form closes, the catalogue's list must already show the new item, without
            // the screen being reopened.
            assertTrue(texts(catalogue.findViewById(R.id.item_list)).contains("Boar Spear"))
        }
        val item = realm.where(Item::class.java).equalTo("name", "Boar Spear").findFirst()
        // Spinner position 1 and the prop_reach box are both expected to be stored as "R".
        assertEquals("R", item.type)
        assertEquals("1d8", item.dmg1)
        assertEquals("R", item.property)
        assertEquals(12, item.ac)
        // An entry made in the catalogue is not held by the character, so owned stays false.
        assertFalse(item.owned)
    }

    @Test
    fun aCustomSpellNeedsANameAndIsThenListed() {
        val sheet = openSheet(3)
        sheet.findViewById<View>(R.id.add_spell).performClick()
        through(sheet, AddSpellActivity::class.java) { catalogue ->
            catalogue.findViewById<View>(R.id.add_new_spell).performClick()
            through(catalogue, NewSpellActivity::class.java) { form ->
                val root = form.window.decorView
                // A level alone is not enough: with no name, Add leaves the form open.
                root.enter(R.id.spell_level, "2")
                form.findViewById<View>(R.id.add).performClick()
                assertFalse(form.isFinishing)
                root.enter(R.id.spell_name, "Frost Lance")
                root.enter(R.id.spell_classes, "Wizard")
                form.findViewById<View>(R.id.add).performClick()
                assertTrue(form.isFinishing)
            }
            assertTrue(texts(catalogue.findViewById(R.id.spell_list)).contains("Frost Lance"))
        }
        assertEquals(2, realm.where(Spell::class.java).equalTo("name", "Frost Lance").findFirst().level)
    }

    @Test
    fun aCustomFeatIsSavedAndListed() {
        val sheet = openSheet(4)
        add(sheet, 2)
        through(sheet, SelectFeatActivity::class.java) { picker ->
            picker.findViewById<View>(R.id.create).performClick()
            // The ids and texts are paired by position, filling the create dialog's three fields.
            type(listOf(R.id.title, R.id.prerequisite, R.id.description), listOf("Lookout", "Wisdom 13", "Sees far"))
            // Runs the queued main-thread work so the picker's list shows the new feat before it
            // is read.
            idle()
            assertTrue(texts(picker.findViewById(R.id.item_list)).contains("Lookout"))
            row(picker.findViewById(R.id.item_list), "Lookout").findViewById<View>(R.id.view_details).performClick()
            // Builds the details screen from the intent the row's button started and runs it
            // through setup and destroy. The screen's Realm must be closed by then, so the screen
            // does not keep the store open after it ends.
            assertTrue(Robolectric.buildActivity(FeatDetailsActivity::class.java, shadowOf(picker).nextStartedActivity).setup().destroy().get().realm.isClosed)
        }
        val feat = realm.where(Feat::class.java).equalTo("name", "Lookout").findFirst()
        assertEquals("Wisdom 13", feat.prerequisite)
        // A feat made in the picker is saved as a catalogue entry, not as one the character owns.
        assertFalse(feat.owned)
    }
}
