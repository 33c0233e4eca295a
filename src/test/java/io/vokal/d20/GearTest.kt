/*
 * Tests the gear page of Mira's sheet: items, counters, ammunition, coins and companions. Each
 * test gets a fresh Store with the compendium imported and Mira seeded, and the @After close ends
 * every screen it opened. gear gives her owned copies of catalogue items before the sheet opens
 * and returns the weapon list. The helpers open child screens with store.next and hand their
 * results back to the sheet with receiveResult. The tests then check both the stored player and
 * the texts on the list.
 */
package io.vokal.d20

import android.app.Activity
import android.view.View
import android.widget.EditText
import io.vokal.d20.core.activity.AddCompanionActivity
import io.vokal.d20.core.activity.AddEquipmentActivity
import io.vokal.d20.core.activity.ItemDetailsActivity
import io.vokal.d20.core.activity.MoneyPickerActivity
import io.vokal.d20.core.activity.MonsterDetailsActivity
import io.vokal.d20.core.model.Counter
import io.vokal.d20.core.model.Item
import io.vokal.d20.core.widget.QuantityPicker
import io.vokal.d20.core.widget.ToggleSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class GearTest {
    /**
     * Built per test; store must be declared above key, since property initialisers run in order
     * and key uses it.
     */
    private val store = Store()
    /**
     * Ends every screen the test opened.
     */
    @After fun close() = store.close()
    /**
     * Mira is seeded as each test instance is built.
     */
    private val key = store.seed().key

    /** Gives Mira her own copies of catalogue items, and opens her gear page. */
    private fun gear(vararg owned: String): View {
        // All copies are made in one transaction. Each copy is detached from the catalogue entry
        // with copyFromRealm and re-keyed "own:" plus its name, so its key does not clash with the
        // catalogue's.
        store.realm.executeTransaction { realm ->
            owned.forEach { name ->
                val item = realm.copyFromRealm(realm.where(Item::class.java).equalTo("name", name).findFirst()!!)
                item.key = "own:$name"
                item.owned = true
                // Arrow bundles start at 20 so the count-down test can expect 19; every other item
                // starts at 1.
                item.quantity = if (name.startsWith("Arrows")) 20 else 1
                store.player(key).items.add(item)
            }
        }
        // The sheet opens only after the items are stored, so its first layout already lists them.
        sheet = store.openSheet()
        // Page 1 of the pager holds the weapon list the tests read.
        return store.page(sheet, 1).findViewById(R.id.weapon_view)
    }

    /**
     * Set by gear; using it before gear is called throws because the property is not yet
     * initialised.
     */
    private lateinit var sheet: HomeActivity

    /** The gear page's add button, and the choice (0 equipment, 1 companion, 2 counter). */
    private fun add(choice: Int, list: View) {
        (list.parent as View).findViewById<View>(R.id.add_equipment).performClick()
        // The chooser is the latest alert dialog, and choose runs the main looper after the tap.
        choose(choice)
    }

    private fun confirmDelete(row: View) {
        // A long press asks to delete, and answer presses the positive button.
        row.performLongClick()
        answer()
    }

    /** Adds through the chooser's screen: taps the named row there and hands its result back. */
    private fun <T : Activity> pick(choice: Int, list: View, screen: Class<T>, rows: Int, name: String) {
        add(choice, list)
        // next checks that the sheet asked for screen and builds that screen from the same intent.
        val (intent, picker) = store.next(sheet, screen)
        row(picker.findViewById(rows), name).performClick()
        // The picker's result code and intent are handed to the sheet under the request's intent,
        // as the system would return them.
        shadowOf(sheet).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** A tap on the row opens its count; one step down, then Done. */
    private fun countDown(list: View, name: String) {
        row(list, name).performClick()
        // The count dialog is the latest alert dialog; one press on remove lowers the count by one
        // before Done.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<QuantityPicker>(R.id.ammo_picker).buttonRemove.performClick()
        answer()
    }

    @Test
    fun addedEquipmentIsAnOwnedCopyListedInItsSection() {
        val list = gear()
        pick(0, list, AddEquipmentActivity::class.java, R.id.item_list, "Longsword")
        val item = store.player(key).items.single()
        assertEquals("Longsword", item.name)
        // The owned copy must not reuse the catalogue entry's key.
        assertTrue(item.owned && item.key != "Longsword")
        idle()
        // The list opens with a Weapons header, and the new sword comes right after it.
        assertEquals(listOf("Weapons", "Longsword"), texts(list).take(2))
    }

    @Test
    fun equippingAndGripFollowTheSheetAndQuantityIsKept() {
        val list = gear("Longsword", "Chain Mail", "Backpack")
        /** Opens the row's item, taps the toggle's choice and hands the result back. */
        fun equip(name: String, choice: Int) {
            row(list, name).performClick()
            val (intent, details) = store.next(sheet, ItemDetailsActivity::class.java)
            // Child 1 of the toggle is tapped for the sword and child 0 for the armour, the
            // choices the asserts below rely on.
            details.findViewById<ToggleSwitch>(R.id.equip_toggle).getChildAt(choice).performClick()
            shadowOf(sheet).receiveResult(intent, shadowOf(details).resultCode, null)
        }
        equip("Longsword", 1)
        // The equipped weapon's row name gains a trailing asterisk, and its damage shows the bonus
        // joined with a plus sign even when negative.
        assertTrue(texts(row(list, "Longsword*")).contains("1d10 + -5"))
        equip("Chain Mail", 0)
        // The armour choice must show in the armour class on page 0.
        assertEquals("16", store.text(store.page(sheet, 0), R.id.armor_class))

        // The weapon list is looked up again after page moves the pager to page 1, since the
        // previous step left it on page 0.
        row(store.page(sheet, 1).findViewById(R.id.weapon_view), "Backpack").performClick()
        store.next(sheet, ItemDetailsActivity::class.java).second
                .findViewById<QuantityPicker>(R.id.quantity_picker).buttonAdd.performClick()
        // The details screen saves the quantity change at once, without a result being handed
        // back: 1 becomes 2.
        assertEquals(2, store.player(key).items.first { it.name == "Backpack" }.quantity)
    }

    @Test
    fun removingAnItemAndACounterTakesThemOffTheCharacter() {
        // The counter is stored directly before the sheet opens, so it is listed from the start.
        store.realm.executeTransaction { store.player(key).counters.add(Counter("Rage:1", "Rage", 3)) }
        val list = gear("Backpack")
        confirmDelete(row(list, "Backpack"))
        confirmDelete(row(list, "Rage"))
        assertTrue(store.player(key).items.isEmpty() && store.player(key).counters.isEmpty())
        // Both rows must also be gone from the shown list.
        assertFalse(texts(list).contains("Backpack") || texts(list).contains("Rage"))
    }

    @Test
    fun aNewCounterIsListedAndItsRowEditsItsCount() {
        val list = gear()
        add(2, list)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.counter_name).setText("Rage")
        // Three presses on add give 3, the count the row then shows.
        repeat(3) { dialog.findViewById<QuantityPicker>(R.id.counter_quantity).buttonAdd.performClick() }
        answer()
        assertTrue(texts(row(list, "Rage")).contains("3"))
        countDown(list, "Rage")
        // countDown lowers 3 to 2, both in the store and on the row.
        assertEquals(2, store.player(key).counters.single().quantity)
        assertTrue(texts(row(list, "Rage")).contains("2"))
    }

    @Test
    fun ammunitionIsCountedDown() {
        val list = gear("Arrows (20)")
        countDown(list, "Arrows (20)")
        // One step down from the 20 set by gear leaves 19.
        assertEquals(19, store.player(key).items.single().quantity)
        assertTrue(texts(row(list, "Arrows (20)")).contains("19"))
    }

    @Test
    fun theCoinPouchKeepsWhatDoneSaves() {
        val list = gear()
        row(list, "Gold").performClick()
        val (intent, pouch) = store.next(sheet, MoneyPickerActivity::class.java)
        pouch.findViewById<QuantityPicker>(R.id.gold_picker).buttonAdd.performClick()
        pouch.findViewById<QuantityPicker>(R.id.copper_picker).textViewQuantity.performClick()
        // An eleven-digit copper amount does not fit an Int; the next entry of 35 is what must
        // stay.
        answer(text = "99999999999")
        pouch.findViewById<QuantityPicker>(R.id.copper_picker).textViewQuantity.performClick()
        answer(text = "35")
        // Done saves the pouch; with the one gold press above, the expected result is 35 copper
        // and 1 gold.
        pouch.findViewById<View>(R.id.done).performClick()
        shadowOf(sheet).receiveResult(intent, shadowOf(pouch).resultCode, null)
        assertEquals(listOf(35, 1), store.player(key).money.let { listOf(it.cp, it.gp) })
        assertTrue(texts(row(list, "Copper")).contains("35"))
    }

    @Test
    fun aCompanionIsAddedViewedAndRemoved() {
        val list = gear()
        // Choice 1 of the add dialog leads to the companion screen, where Wolf is picked from the
        // monster list.
        pick(1, list, AddCompanionActivity::class.java, R.id.monster_list, "Wolf")
        assertEquals("Wolf", store.player(key).companions.single().name)
        row(list, "Wolf").performClick()
        // Tapping the companion row opens its monster details, which show the same name.
        assertEquals("Wolf", store.text(store.next(sheet, MonsterDetailsActivity::class.java).second, R.id.monster_name))
        confirmDelete(row(list, "Wolf"))
        assertTrue(store.player(key).companions.isEmpty())
        assertFalse(texts(list).contains("Wolf"))
    }
}
