package io.vokal.d20

import android.content.DialogInterface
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GearTest {
    private val store = Store()
    private val key = store.seed().key

    /** Gives Mira her own copies of catalogue items, and opens her gear page. */
    private fun gear(vararg owned: String): View {
        store.realm.executeTransaction { realm ->
            owned.forEach { name ->
                val item = realm.copyFromRealm(realm.where(Item::class.java).equalTo("name", name).findFirst()!!)
                item.key = "own:$name"
                item.owned = true
                item.quantity = if (name.startsWith("Arrows")) 20 else 1
                store.player(key).items.add(item)
            }
        }
        sheet = store.openSheet()
        return store.page(sheet, 1).findViewById(R.id.weapon_view)
    }

    private lateinit var sheet: HomeActivity

    /** The gear page's add button, and the choice (0 equipment, 1 companion, 2 counter). */
    private fun add(choice: Int, list: View) {
        (list.parent as View).findViewById<View>(R.id.add_equipment).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice)
        ShadowLooper.shadowMainLooper().idle()
    }

    private fun confirmDelete(row: View) {
        row.performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.shadowMainLooper().idle()
    }

    @Test
    fun addedEquipmentIsAnOwnedCopyListedInItsSection() {
        val list = gear()
        add(0, list)
        val (intent, picker) = store.next(sheet, AddEquipmentActivity::class.java)
        store.row(picker.findViewById(R.id.item_list), "Longsword").performClick()
        shadowOf(sheet).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val item = store.player(key).items.single()
        assertEquals("Longsword", item.name)
        assertTrue(item.owned && item.key != "Longsword")
        assertEquals(listOf("Weapons", "Longsword"), store.texts(list).take(2))
    }

    @Test
    fun equippingAndGripFollowTheSheetAndQuantityIsKept() {
        val list = gear("Longsword", "Chain Mail", "Backpack")
        fun details(name: String): Pair<android.content.Intent, ItemDetailsActivity> {
            store.row(list, name).performClick()
            return store.next(sheet, ItemDetailsActivity::class.java)
        }
        var (intent, details) = details("Longsword")
        details.findViewById<ToggleSwitch>(R.id.equip_toggle).getChildAt(1).performClick()
        shadowOf(sheet).receiveResult(intent, shadowOf(details).resultCode, null)
        assertTrue(store.texts(store.row(list, "Longsword*")).contains("1d10 + -5"))

        details("Chain Mail").let { (intent, details) ->
            details.findViewById<ToggleSwitch>(R.id.equip_toggle).getChildAt(0).performClick()
            shadowOf(sheet).receiveResult(intent, shadowOf(details).resultCode, null)
        }
        assertEquals("16", store.text(store.page(sheet, 0), R.id.armor_class))

        val list2 = store.page(sheet, 1).findViewById<View>(R.id.weapon_view)
        store.row(list2, "Backpack").performClick()
        store.next(sheet, ItemDetailsActivity::class.java).second.findViewById<QuantityPicker>(R.id.quantity_picker).buttonAdd.performClick()
        assertEquals(2, store.player(key).items.first { it.name == "Backpack" }.quantity)
    }
}
