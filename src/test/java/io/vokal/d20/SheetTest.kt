/*
 * Defines Store, one test session over the shared Realm and the screens it opens, and SheetTest,
 * which checks Mira's character sheet. Store's init empties the store and waits for the Core.xml
 * and feats.xml imports to finish. It then marks the feat import done in shared preferences. seed
 * saves Mira, and openSheet reaches her sheet by tapping her portrait on the title screen. The
 * tests drive hit points, rest, skills and details, hand child screens' results back with
 * receiveResult, and check both the stored player and the shown texts.
 */
package io.vokal.d20

import android.app.Activity
import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toolbar
import io.realm.Realm
import io.vokal.d20.core.activity.AddClassActivity
import io.vokal.d20.core.activity.EnterDetailsActivity
import io.vokal.d20.core.activity.HitDicePickerActivity
import io.vokal.d20.core.activity.SelectSkillsActivity
import io.vokal.d20.core.model.HitDice
import io.vokal.d20.core.model.MultiClass
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerClass
import io.vokal.d20.core.model.RealmImporter
import io.vokal.d20.core.widget.QuantityPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A test's session: the store as the app's first two launches leave it (compendium and feats imported),
 * and the screens the test opens from the title screen on.
 */
class Store : Screens() {
    /**
     * The Robolectric application, used for assets and shared preferences.
     */
    val app = RuntimeEnvironment.getApplication()
    /**
     * Opened before init runs, since init clears it and imports into it.
     */
    val realm: Realm = store()
    init {
        // deleteAll clears whatever an earlier test left in the store.
        realm.executeTransaction { it.deleteAll() }
        // toBlocking().single() waits for each import to finish, so the compendium is in place
        // before seed looks up Fighter.
        for (file in listOf("Core.xml", "feats.xml")) RealmImporter(app).importData(app.assets.open(file)).toBlocking().single()
        // commit writes at once, so the flag is set before any screen reads it.
        app.getSharedPreferences("launched", 0).edit().putBoolean("needs_feat_import", false).commit()
    }

    /** Mira, a level 2 fighter with 8 of 12 hit points and Wisdom 14. */
    fun seed(): Player {
        // With 8 of 12 hit points she has room to heal and the heal test can check the cap.
        val player = Player.newPlayer().apply { name = "Mira"; hp = 8; max_hp = 12; rolled_hp = 12; wis = 14; con = 10 }
        // Fighter must already be imported, or the lookup finds nothing.
        player.classes.add(MultiClass(realm.where(PlayerClass::class.java).equalTo("name", "Fighter").findFirst(), 2))
        // Two d10 hit dice, one for each of her two Fighter levels.
        player.hitDice.add(HitDice("d10", 2))
        realm.executeTransaction { it.copyToRealmOrUpdate(player) }
        // Returns the stored player rather than the unmanaged one, so later reads reflect the
        // store.
        return player(player.key)
    }

    /**
     * Throws if no player has key.
     */
    fun player(key: String): Player = realm.where(Player::class.java).equalTo("key", key).findFirst()!!

    /** Opens the sheet as the title screen does: a tap on the character's portrait. */
    fun openSheet(): HomeActivity {
        // Billing is bound before the title screen is built.
        bindBilling()
        val title = open(TitleActivity::class.java, null)
        // The title screen's list must be laid out before its portrait can be tapped.
        idle()
        title.findViewById<View>(R.id.portrait_avatar).performClick()
        return open(HomeActivity::class.java, shadowOf(title).nextStartedActivity)
    }

    fun page(sheet: HomeActivity, position: Int): View {
        // Moves the pager and runs the queue so that page is laid out.
        sheet.findViewById<ViewPager>(R.id.pager).currentItem = position
        idle()
        // Returns the pager itself, so callers search the views of every page the pager holds.
        return sheet.findViewById(R.id.pager)
    }

    /** Starts the screen the activity asked for, and the activity it gave. */
    fun <T : Activity> next(from: Activity, type: Class<T>): Pair<Intent, T> {
        val intent = shadowOf(from).nextStartedActivity
        // Fails if the last started activity is not the expected screen.
        assertEquals(type.name, intent.component!!.className)
        return intent to open(type, intent)
    }

    /** The text a view shows, once the main looper has run what is queued (lists lay out their changes). */
    fun text(root: View, id: Int) = idle().let { root.findViewById<TextView>(id).text.toString() }
    fun text(screen: Activity, id: Int) = text(screen.window.decorView, id)
}

@RunWith(RobolectricTestRunner::class)
class SheetTest {
    /**
     * A fresh session for each test, with Mira seeded by key.
     */
    private val store = Store()
    @After fun close() = store.close()
    private val key = store.seed().key
    /**
     * The sheet opens on first use, after seed has saved Mira.
     */
    private val sheet by lazy { store.openSheet() }

    /** A long press on the hit points opens the character's details. */
    private fun openDetails(): Pair<Intent, EnterDetailsActivity> {
        // The long press goes to the container two levels above the hit points view.
        sheet.findViewById<View>(R.id.hp).let { (it.parent.parent as View).performLongClick() }
        return store.next(sheet, EnterDetailsActivity::class.java)
    }

    @Test
    fun healDamageAndTemporaryHitPointsKeepToTheirRules() {
        sheet.findViewById<View>(R.id.heal).performClick()
        // A tap heals 1: 8 becomes 9.
        assertEquals("9", store.text(sheet, R.id.hp))
        sheet.findViewById<View>(R.id.heal).performLongClick()
        answer(text = "10")
        // Healing 10 from 9 stops at max_hp, 12.
        assertEquals(12, store.player(key).hp)
        sheet.findViewById<View>(R.id.heal_temp).performClick()
        answer(text = "5")
        sheet.findViewById<View>(R.id.heal_temp).performClick()
        answer(text = "3")
        // Temporary points of 5 then 3 do not add up: 17 is 12 plus 5, the larger.
        assertEquals("17", store.text(sheet, R.id.hp))
        sheet.findViewById<View>(R.id.take_damage).performLongClick()
        answer(text = "7")
        sheet.findViewById<View>(R.id.take_damage).performClick()
        // The 7 damage uses up the 5 temporary points first, then takes 2 from hp; the tap takes 1
        // more, leaving 9 and no temporary points.
        assertEquals(0, store.player(key).temp_hp)
        assertEquals(9, store.player(key).hp)
        assertEquals("9", store.text(sheet, R.id.hp))
    }

    @Test
    fun restSpendsHitDiceUpToTheClassLevel() {
        sheet.findViewById<View>(R.id.rest).performClick()
        val picker = store.next(sheet, HitDicePickerActivity::class.java).second
                .findViewById<QuantityPicker>(R.id.dice_picker)
        // The picker starts at the two available d10s.
        assertEquals("2d10", picker.textViewQuantity.text.toString())
        picker.buttonRemove.performClick()
        picker.buttonRemove.performClick()
        // Two removals spend both dice, and the store reflects it at once.
        assertEquals(0, store.player(key).hitDice[0]!!.available)
        picker.buttonAdd.performClick()
        picker.buttonAdd.performClick()
        picker.buttonAdd.performClick()
        // Three additions stop at 2, the Fighter level.
        assertEquals(2, store.player(key).hitDice[0]!!.available)
    }

    @Test
    fun skillProficiencyAndExpertiseShowOnTheSkillsPage() {
        // The long press goes to the skill list's parent.
        store.page(sheet, 2).findViewById<View>(R.id.skill_view).let { (it.parent as View).performLongClick() }
        val (intent, skills) = store.next(sheet, SelectSkillsActivity::class.java)
        // Row 11 is Perception, the row the assert below checks.
        val row = skills.findViewById<ViewGroup>(R.id.item_list).getChildAt(11)
        assertEquals("Perception", store.text(row, R.id.name))
        row.findViewById<CheckBox>(R.id.proficient).performClick()
        row.findViewById<CheckBox>(R.id.expertise).performClick()
        // Back finishes the skills screen with its result, handed to the sheet next.
        skills.onBackPressed()
        shadowOf(sheet).receiveResult(intent, shadowOf(skills).resultCode, null)
        assertTrue(store.player(key).skills[11]!!.expertise)
        idle()
        val sheetRow = sheet.findViewById<ViewGroup>(R.id.skill_view).getChildAt(11)
        // The sheet's Perception row shows the value marked with an asterisk.
        assertEquals("6*", store.text(sheetRow, R.id.value))
    }

    @Test
    fun detailsEditNameRolledHpExperienceAndClassLevel() {
        val (intent, details) = openDetails()
        details.findViewById<EditText>(R.id.name_value).setText("Mira Vale")
        details.findViewById<EditText>(R.id.hp_value).setText("20")
        details.findViewById<View>(R.id.experience_layout).performClick()
        // Experience is entered through a dialog, not a field on the screen.
        answer(text = "1000")
        details.findViewById<EditText>(R.id.class_level).setText("3")
        // Back finishes with a result, which the sheet then receives.
        details.onBackPressed()
        shadowOf(sheet).receiveResult(intent, shadowOf(details).resultCode, null)
        idle()
        val player = store.player(key)
        assertEquals("Mira Vale", player.name)
        assertEquals(20, player.max_hp)
        // Setting rolled hp to 20 sets both max_hp and hp to 20.
        assertEquals(20, player.hp)
        assertEquals(1000, player.xp)
        assertEquals(3, player.classes[0]!!.level)
        // Class level 3 gives three available hit dice.
        assertEquals(3, player.hitDice[0]!!.available)
        // The sheet shows 1000 XP against 2700 for the next level.
        assertEquals("1000/2700 XP", store.text(sheet, R.id.experience))
        assertEquals("Fighter 3", store.text(sheet, R.id.player_level))
        assertEquals("Fighter 3", store.text(sheet.findViewById(R.id.navigation), R.id.details))
        // The new name also reaches the toolbar title.
        assertEquals("Mira Vale", sheet.findViewById<Toolbar>(R.id.toolbar).title.toString())
    }

    @Test
    fun addingAClassGivesItsHitDieAndListsIt() {
        val details = openDetails().second
        details.findViewById<View>(R.id.add_class).performClick()
        val (intent, add) = store.next(details, AddClassActivity::class.java)
        val rows = add.findViewById<ViewGroup>(R.id.item_list)
        row(rows, "Fighter").performClick()
        // Picking Fighter, a class she already has, leaves the screen open.
        assertEquals(false, add.isFinishing)
        row(rows, "Wizard").performClick()
        assertTrue(add.isFinishing)
        shadowOf(details).receiveResult(intent, shadowOf(add).resultCode, null)
        val player = store.player(key)
        assertEquals(listOf("Fighter", "Wizard"), player.classes.map { it.cls!!.name })
        // Wizard's hit die, d6, is added as the second hit dice entry.
        assertEquals("d6", player.hitDice[1]!!.name)
        idle()
        val list = details.findViewById<ViewGroup>(R.id.details_view)
        // The new class is the last row of the details list.
        assertEquals("Wizard", store.text(list.getChildAt(list.childCount - 1), R.id.class_name))
    }
}
