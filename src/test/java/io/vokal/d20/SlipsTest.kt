/*
 * Drives the character sheet, the details, modifier and class-creation screens, the title screen's
 * export and the tablet layout through Robolectric, and checks both what each screen shows and
 * what lands in the Realm store. Each test starts from an emptied store and seeds a Player by key.
 * Screens are opened through a shared Screens holder that is closed after the test. A screen
 * started for a result is built from the intent its parent recorded, then driven, and its result
 * code is handed back with receiveResult. An idle pass follows so queued work finishes before any
 * assertion.
 */
package io.vokal.d20

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import io.realm.RealmList
import io.vokal.d20.core.activity.CombatModifierActivity
import io.vokal.d20.core.activity.CreateCharacterActivity
import io.vokal.d20.core.activity.CreateClassActivity
import io.vokal.d20.core.activity.EnterDetailsActivity
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.HitDice
import io.vokal.d20.core.model.Item
import io.vokal.d20.core.model.Modifier
import io.vokal.d20.core.model.MultiClass
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerClass
import io.vokal.d20.core.model.Race
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The sheet, title and wizard jobs of issue 13, through the screens the app starts. */
@RunWith(RobolectricTestRunner::class)
class SlipsTest {
    /**
     * Application context used to build explicit intents and to read string resources such as the
     * equipped label.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One store handle for the whole test instance; the queries in stored and the class lookups
     * all read through it.
     */
    private val realm = store()

    /**
     * Collects every screen opened through start so closeScreens can shut them all, including ones
     * a test never tears down itself.
     */
    private val screens = Screens()

    /**
     * Runs before every test, so keys and names seeded by an earlier test can't match a later
     * test's where queries or findFirst lookups.
     */
    @Before
    fun emptyStore() = realm.executeTransaction { it.deleteAll() }

    /** Screens close after each test, so none of them hears the store's later writes. */
    @After
    fun closeScreens() = screens.close()

    /**
     * Every screen goes through the shared holder; a screen built directly with
     * Robolectric.buildActivity would stay open after the test.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T = screens.open(type, intent)

    /** Lets background work run for a second. */
    private fun idle() = idleUntil(20) { false }

    /**
     * Queries the store afresh on each call, so assertions see what the screens wrote rather than
     * the test's unmanaged Player; the !! fails the test when no row has that key.
     */
    private fun stored(key: String) = realm.where(Player::class.java).equalTo("key", key).findFirst()!!

    /** The character sheet as the title screen's tile opens it. */
    private fun sheet(player: Player): HomeActivity {
        // copyToRealmOrUpdate keeps the player's own key, which is the value the intent carries
        // and the value stored() looks up later.
        realm.executeTransaction { it.copyToRealmOrUpdate(player) }
        val intent = Intent(app, HomeActivity::class.java).putExtra(HomeActivity.getNameKey(), player.key)
        // The idle pass lets the sheet finish loading before the caller reads its views.
        return start(HomeActivity::class.java, intent).also { idle() }
    }

    private fun title(): TitleActivity {
        bindBilling()
        return start(TitleActivity::class.java, Intent(app, TitleActivity::class.java)).also { idle() }
    }

    /**
     * The long-press target is the container's parent, not the portrait container itself; the cast
     * fails the test if that parent is not a View.
     */
    private fun portrait(home: Activity) = home.findViewById<View>(R.id.portrait_container).parent as View

    @Test
    fun combatModifiersShowOnTheSheetWithTheirBonuses() {
        // Dex 14 gives a +2 modifier, (14 - 10) / 2. The expected texts below are therefore
        // initiative 2 + 2 = 4, armour class 10 + 2 + 1 = 13, and speed 5 from the entered
        // modifier.
        val player = Player.newPlayer().apply { dex = 14 }
        val home = sheet(player)
        // The long press makes the sheet start the modifier editor for a result; that request is
        // taken next and used to build the editor.
        home.findViewById<View>(R.id.combat_scores).performLongClick()
        val started = shadowOf(home).nextStartedActivityForResult
        val mods = start(CombatModifierActivity::class.java, started.intent)
        mods.findViewById<EditText>(R.id.initiative_mod).setText("2")
        mods.findViewById<EditText>(R.id.ac_mod).setText("1")
        mods.findViewById<EditText>(R.id.speed_mod).setText("5")
        // Back is how the editor returns. The result is handed back with null data, so the new
        // modifiers can reach the sheet only through the store.
        mods.onBackPressed()
        shadowOf(home).receiveResult(started.intent, shadowOf(mods).resultCode, null)
        idle()

        // Reads the stored player, not the on-screen text, to show the initiative modifier itself
        // was saved as 2.
        assertEquals(2, stored(player.key).initiative_mod)
        assertEquals(listOf("4", "13", "5"), listOf(R.id.initiative, R.id.armor_class, R.id.speed)
                .map { home.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun anItemModifierWithNoBonusAddsNothing() {
        // The modifier carries a description and no numeric bonus, so the expected initiative "2"
        // is dex 14's +2 alone.
        val boots = Item().apply { key = "boots"; name = "Boots of Alertness"; equipped = "Equipped" }
        boots.modifiers.add(Modifier("boots:0", "bonus", "advantage on initiative"))
        val home = sheet(Player.newPlayer().apply { dex = 14; items.add(boots) })
        assertEquals("2", home.findViewById<TextView>(R.id.initiative).text.toString())
    }

    /**
     * The tall-screen qualifier gives the details list room to lay out every class row before
     * row() searches it.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun removingTheLastClassRowTakesTheClassAndItsHitDie() {
        val player = Player.newPlayer()
        // Fighter has 3 levels with a d10 die and Wizard has 1 level with a d6. The hit dice
        // entries mirror them by name, so removing Wizard should leave only d10.
        player.classes.add(MultiClass(PlayerClass("fighter", false, "Fighter", 10, "", "", RealmList()), 3))
        player.classes.add(MultiClass(PlayerClass("wizard", false, "Wizard", 6, "", "", RealmList()), 1))
        player.hitDice.add(HitDice("d10", 3))
        player.hitDice.add(HitDice("d6", 1))
        val home = sheet(player)
        portrait(home).performLongClick()
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        val details = start(EnterDetailsActivity::class.java, intent)
        idle()
        val list = details.findViewById<RecyclerView>(R.id.details_view)
        val wizard = row(list, "Wizard")
        val y = wizard.top + wizard.height / 2f
        // A right-to-left swipe across the Wizard row. It goes down 10px from the row's right
        // edge, then moves and lifts at x = 10, all at the row's vertical centre; the zero times
        // give every event the same timestamp.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to wizard.width - 10f, MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f)) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // Confirms the removal dialog that the swipe opens.
        answer()
        idle()

        // Both the class list and the hit dice are checked, because removing the class row must
        // take the matching die entry too.
        assertEquals(listOf("Fighter"), stored(player.key).classes.map { it.cls?.name })
        assertEquals(listOf("d10"), stored(player.key).hitDice.map { it.name })
        assertTrue("Wizard" !in texts(list))
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun keepingASwipedClassRowLeavesItsSpentHitDice() {
        val player = Player.newPlayer()
        // Rogue and Cleric both use d8 at 2 levels each. The two d8 entries differ only in their
        // available counts, 0 and 1.
        for (name in listOf("Rogue", "Cleric")) player.classes.add(MultiClass(PlayerClass(name, false, name, 8, "", "", RealmList()), 2))
        player.hitDice.addAll(listOf(HitDice("d8", 0), HitDice("d8", 1)))
        val home = sheet(player)
        portrait(home).performLongClick()
        val list = start(EnterDetailsActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent)
                .findViewById<RecyclerView>(R.id.details_view).also { idle() }
        val rogue = row(list, "Rogue")
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to rogue.width - 10f, MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f)) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, rogue.top + rogue.height / 2f, 0))
        }
        // The negative button declines the removal, so nothing in the store should change.
        answer(DialogInterface.BUTTON_NEGATIVE)
        idle()

        // The available counts stay 0 and 1 in their original order, so declining the swipe
        // neither restored nor dropped a spent die.
        assertEquals(listOf(0, 1), stored(player.key).hitDice.map { it.available })
        assertTrue("Rogue" in texts(list))
    }

    @Test
    fun removingAnEquippedItemTakesItOffThePlayer() {
        val player = Player.newPlayer()
        // The item is marked with the app's own equipped string. Its row text gets a trailing
        // asterisk, and that "Chain Mail*" text is what row() and texts() look for.
        player.items.add(Item("mail", "Chain Mail", "HA", "55", "", "", "", "", "", 16, "13", "D", "", 1,
                app.getString(R.string.equipped), false, true, RealmList()))
        val home = sheet(player)
        // Page 1 of the pager holds the weapon list; the idle lets that page lay out its rows.
        home.findViewById<ViewPager>(R.id.pager).currentItem = 1
        idle()
        val list = home.findViewById<RecyclerView>(R.id.weapon_view)
        row(list, "Chain Mail*").performLongClick()
        answer()
        idle()

        assertTrue(stored(player.key).items.isEmpty())
        assertTrue("Chain Mail*" !in texts(list))
    }

    /**
     * Checks that the name field starts empty, so a second class doesn't inherit the first one's
     * name. It then names the class, opens the first level's note dialog to add one feature, and
     * finishes with Next, which must set RESULT_OK.
     */
    private fun createClass(intent: Intent, name: String, feature: String): CreateClassActivity {
        val screen = start(CreateClassActivity::class.java, intent)
        assertEquals("", screen.findViewById<EditText>(R.id.class_name).text.toString())
        screen.findViewById<EditText>(R.id.class_name).setText(name)
        screen.findViewById<View>(R.id.next).performClick()
        idle()
        // Child 0 is the first level's row; clicking it opens the dialog whose note_title field
        // takes the feature name.
        screen.findViewById<RecyclerView>(R.id.level_list).getChildAt(0).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<EditText>(R.id.note_title).setText(feature)
        answer()
        idle()
        screen.findViewById<View>(R.id.next).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        return screen
    }

    @Test
    fun theWizardCreatesTwoClassesEachWithItsOwnFeatures() {
        // Seeds the one race the wizard lists, so the Elf row exists to be picked.
        realm.executeTransaction { it.copyToRealm(Race("elf", false, "Elf", "M", 30, "", "", RealmList(), RealmList())) }
        // What the title screen's new-character tile does with no characters stored.
        D20Config.getMemoryRealm(app).executeTransaction { it.deleteAll() }
        val wizard = start(CreateCharacterActivity::class.java, Intent(app, CreateCharacterActivity::class.java))
        // Answers the dialog the wizard opens on start with its negative button.
        answer(DialogInterface.BUTTON_NEGATIVE)
        idle()
        row(wizard.findViewById(R.id.item_list), "Elf").performClick()
        idle()
        // Each pass takes a fresh start-for-result request from the wizard and fills in one class.
        // It hands RESULT_OK back, so the second class is created after the first has been saved.
        for ((name, feature) in listOf("Warlord" to "Battle Cry", "Runesmith" to "Rune Carving")) {
            wizard.findViewById<View>(R.id.create).performClick()
            val started = shadowOf(wizard).nextStartedActivityForResult
            createClass(started.intent, name, feature)
            shadowOf(wizard).receiveResult(started.intent, Activity.RESULT_OK, null)
            idle()
        }

        // Finds each class by name; the !! fails the test if either was never saved.
        val classes = listOf("Warlord", "Runesmith").map { realm.where(PlayerClass::class.java).equalTo("name", it).findFirst()!! }
        // Distinct keys show the second class did not overwrite the first one's row.
        assertNotEquals(classes[0].key, classes[1].key)
        // Each class's first level holds only its own feature, e.g. Warlord has just Battle Cry
        // and not Rune Carving.
        assertEquals(listOf(listOf("Battle Cry"), listOf("Rune Carving")), classes.map { c -> c.levels[0]!!.features.map { it.name } })
        assertTrue(texts(wizard.findViewById(R.id.item_list)).containsAll(listOf("Warlord", "Runesmith")))
    }

    /**
     * Returns the three fields the first page edits, in the order the assertions list them.
     */
    private fun details(screen: CreateClassActivity) = screen.playerClass.let { listOf(it.proficiency, it.hitDice, it.spellAbility) }

    /**
     * Clicks the buttons in order, idling after each so one page change settles before the next
     * click.
     */
    private fun turn(screen: CreateClassActivity, vararg buttons: Int) = buttons.forEach { screen.findViewById<View>(it).performClick(); idle() }

    @Test
    fun theClassWizardTakesChoicesAfterTheScreenSleepsAndShowsEachLevelOnceAfterGoingBack() {
        // Built by hand rather than through start, so the test can pause and resume it; it is
        // destroyed at the end for the same reason.
        val controller = Robolectric.buildActivity(CreateClassActivity::class.java, Intent(app, CreateClassActivity::class.java)).setup()
        val screen = controller.get()
        idle()
        // The screen goes off and on again; its pages are not rebuilt.
        controller.pause().resume()
        screen.findViewById<CheckBox>(R.id.str_save_checkbox).performClick()
        // The test expects spinner position 2 to store hit dice 10 and position 1 the spell
        // ability Wisdom. The ticked strength save is expected to set proficiency to Strength.
        screen.findViewById<Spinner>(R.id.class_hit_dice).setSelection(2)
        screen.findViewById<Spinner>(R.id.class_spell_ablity).setSelection(1)
        idle()
        assertEquals(listOf("Strength", 10, "Wisdom"), details(screen))

        // Next, Back and Next again: each page is built anew from the class.
        turn(screen, R.id.next, R.id.back)
        assertEquals(listOf("Strength", 10, "Wisdom"), details(screen))
        turn(screen, R.id.next)
        // One row for each of the 20 levels, with no row repeated after going back and forward.
        assertEquals(20, screen.findViewById<RecyclerView>(R.id.level_list).adapter.itemCount)
        controller.pause().stop().destroy()
    }

    @Test
    fun exportWritesThePlayersAndSharesTheFile() {
        // Mira is the only stored player, so her name in the file shows the export read the store.
        realm.executeTransaction { it.copyToRealm(Player.newPlayer().apply { name = "Mira" }) }
        val title = title()
        shadowOf(title).clickMenuItem(R.id.export_players)
        // The export completes asynchronously, so the test waits up to 100 rounds for the share
        // chooser to be started.
        idleUntil(100) { shadowOf(title).peekNextStartedActivity() != null }

        val chooser = shadowOf(title).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The expected export location is a fixed name in the app's files directory.
        val file = File(title.filesDir, "players_export.json")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.fromFile(file), share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(file.readText().contains("Mira"))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun theTabletSheetHoldsItsPanelsAndTheirEditors() {
        val home = sheet(Player.newPlayer().apply { name = "Mira" })
        assertEquals("Mira", home.findViewById<TextView>(R.id.player_name).text.toString())
        // Every panel must be found directly on the sheet, since the tablet sheet has no pager.
        for (panel in listOf(R.id.hp, R.id.combat_scores, R.id.weapon_view, R.id.skill_view, R.id.spells_view, R.id.background_view)) {
            assertNotNull(home.findViewById(panel))
        }

        // On a tablet the portrait long press opens a dialog holding the details list, rather than
        // starting the details screen.
        portrait(home).performLongClick()
        idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.details_view))
        (home.findViewById<View>(R.id.skill_view).parent as View).performLongClick()
        idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.class_skills))
    }
}
