/*
 * Walks the character wizard from the title screen. openWizard sets the wizard field, which list,
 * shown, pick, next, back and picker all read, so any test using them must call openWizard first.
 * pick, next and back each idle after acting, so the wizard has moved to its next page before the
 * following lookup. Choices not yet saved are read with draft from the in-memory realm, and saved
 * ones with store. The custom race test builds its own screen instead.
 */
package io.vokal.d20

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import io.vokal.d20.core.activity.BackgroundDetailsActivity
import io.vokal.d20.core.activity.CreateCharacterActivity
import io.vokal.d20.core.activity.CreateRaceActivity
import io.vokal.d20.core.model.Background
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.Race
import io.vokal.d20.core.widget.QuantityPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WizardTest {
    /**
     * Set only by openWizard; as with any lateinit property, reading it before then throws.
     */
    private lateinit var wizard: CreateCharacterActivity

    /** Title screen, "New character", the wizard it starts; its import prompt answered "Later". */
    private fun openWizard(): TitleActivity {
        val title = titleScreen()
        row(title.findViewById<ViewGroup>(R.id.character_list), "New character").performClick()
        wizard = startNext(title) as CreateCharacterActivity
        answer(AlertDialog.BUTTON_NEGATIVE)
        return title
    }

    private fun list() = wizard.findViewById<ViewGroup>(R.id.item_list)
    private fun shown() = texts(wizard)
    private fun pick(name: String) = row(list(), name).performClick().also { idle() }
    private fun next() = wizard.findViewById<View>(R.id.next).performClick().also { idle() }
    private fun back() = wizard.onBackPressed().also { idle() }
    /**
     * The wizard's in-progress Player is the first Player in the in-memory realm; the non-null
     * assertion fails if there is none.
     */
    private fun draft() = D20Config.getMemoryRealm(RuntimeEnvironment.getApplication()).where(Player::class.java).findFirst()!!
    private fun picker(id: Int) = wizard.findViewById<QuantityPicker>(id)

    @Test
    fun createsACharacterPageByPageAndTheTitleScreenListsIt() {
        val title = openWizard()
        // Race, class and background are picked in that order, and each pick moves the list on to
        // the next page.
        pick("Elf")
        pick("Cleric")
        pick("Acolyte")
        // Custom scores start at 0, as the next test shows, so one tap gives Wisdom 1, which is
        // checked on the saved Player below.
        picker(R.id.wisdom).buttonAdd.performClick()
        next()
        (row(list(), "History").findViewById<CheckBox>(R.id.proficient)).performClick()
        next()
        wizard.findViewById<TextView>(R.id.name_value).text = "Mira"
        // Next must be visible once a name has been entered.
        assertEquals(View.VISIBLE, wizard.findViewById<View>(R.id.next).visibility)
        next()

        assertTrue(wizard.isFinishing)
        val saved = store().where(Player::class.java).findFirst()!!
        assertEquals("Mira", saved.name)
        assertEquals(listOf("Elf", "Cleric", "Acolyte"), listOf(saved.race?.name, saved.classes[0]!!.cls?.name, saved.background?.name))
        assertEquals(1, saved.wis)
        assertTrue(saved.skills.first { it.name == "History" }.proficient)
        idle()
        // After idling, the title row shows the name and a summary of race, class and class level:
        // "Elf Cleric 1".
        assertTrue(texts(title.findViewById<View>(R.id.character_list)).containsAll(listOf("Mira", "Elf Cleric 1")))
    }

    @Test
    fun eachScoreMethodKeepsItsRule() {
        openWizard()
        pick("Elf")
        pick("Cleric")
        pick("Acolyte")
        // Reads the six scores from the draft on each call, in Str, Dex, Con, Int, Wis, Cha order,
        // so every check sees the latest writes.
        fun scores() = draft().let { listOf(it.str, it.dex, it.con, it.int, it.wis, it.cha) }

        // Custom: a picker writes the score as entered.
        picker(R.id.charisma).buttonAdd.performClick()
        assertEquals(listOf(0, 0, 0, 0, 0, 1), scores())

        // Standard: 15 14 13 12 10 8, the highest to the highest score, ties in order.
        wizard.findViewById<View>(R.id.standard).performClick()
        idle()
        // Worked example: Charisma held 1 and the other five held 0. Charisma takes 15, and the
        // tied zeros take 14, 13, 12, 10 and 8 in Str-to-Wis order.
        assertEquals(listOf(14, 13, 12, 10, 8, 15), scores())
        // The page scrolls under a drag on its text; the sixth row, then in view, is dragged up to third place.
        val rows = wizard.findViewById<ViewGroup>(R.id.items)
        val (x, y) = (rows.parent as ViewGroup).getChildAt(0).center()
        drag(wizard, x to y, x to y - 130)
        // Moving Charisma's row from index 5 to index 2 shifts the rows below down one place. Con
        // gets the 15, and 12, 10 and 8 move to Int, Wis and Cha.
        drag(wizard, rows.getChildAt(5).center(), rows.getChildAt(2).center())
        assertEquals(listOf(14, 13, 15, 12, 10, 8), scores())

        // Point buy: 27 points, 15 costs 9 and 14 costs 7, so this array spends them all.
        wizard.findViewById<View>(R.id.point).performClick()
        idle()
        // The display reads points left out of the total; this array spends all 27, so 0 remain.
        assertTrue(shown().contains("0/27"))
        // With no points left, raising Wisdom is disabled.
        assertFalse(picker(R.id.wisdom).buttonAdd.isEnabled)
        picker(R.id.constitution).buttonRemove.performClick()
        // Lowering Constitution from 15 to 14 frees 9 - 7 = 2 points, shown as "2/27", and the
        // draft now holds 14.
        assertTrue(shown().contains("2/27"))
        assertEquals(14, draft().con)
    }

    /** The create button, the screen it starts, a name, Next through its pages, the result handed back. */
    private fun createCustom(nameField: Int, name: String) {
        wizard.findViewById<View>(R.id.create).performClick()
        // The create screen is started for a result and only recorded by the shadow, so start
        // builds it from the same intent.
        val request = shadowOf(wizard).nextStartedActivityForResult
        val screen = start(request.intent)
        screen.findViewById<TextView>(nameField).text = name
        // Three Next clicks walk the custom screen's pages, and the last one finishes it.
        repeat(3) { screen.findViewById<View>(R.id.next).performClick() }
        assertTrue(screen.isFinishing)
        // The finished screen's result code and intent are handed to the wizard by hand with
        // receiveResult; idle then lets the list refresh.
        shadowOf(wizard).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    @Test
    fun aCustomRaceTakesItsScoresAndSizeAfterTheScreenSleeps() {
        // Built straight from an intent without the wizard, so this test never touches the wizard
        // field.
        val controller = Robolectric.buildActivity(CreateRaceActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CreateRaceActivity::class.java)).setup()
        val screen = controller.get()
        idle()
        // The screen goes off and on again; its page is not rebuilt.
        controller.pause().resume()
        screen.findViewById<QuantityPicker>(R.id.strength_picker).buttonAdd.performClick()
        screen.findViewById<Spinner>(R.id.race_size).setSelection(1)
        idle()
        // One tap on the strength picker gives "Str 1", and spinner index 1 gives "Small".
        assertEquals(listOf("Str 1", "Small"), listOf(screen.race.ability, screen.race.size))
        // The controller is taken through pause, stop and destroy to end the screen.
        controller.pause().stop().destroy()
    }

    private fun deleteOnYes(name: String) {
        // The long press raises a delete prompt, and the Yes answer removes the entry.
        row(list(), name).performLongClick()
        answer(AlertDialog.BUTTON_POSITIVE)
    }

    @Test
    fun customRaceAndBackgroundJoinTheListsAndALongPressDeletesOne() {
        openWizard()
        createCustom(R.id.race_name, "Gnome")
        assertTrue(shown().contains("Gnome"))
        // Races start as Elf, Half-Orc and Halfling, as the set check below shows once Gnome is
        // added and Half-Orc removed.
        deleteOnYes("Half-Orc")
        assertTrue(shown().containsAll(listOf("Elf", "Gnome", "Halfling")))
        assertFalse(shown().contains("Half-Orc"))
        // The deletion reaches the store, not just the shown list.
        assertEquals(setOf("Elf", "Gnome", "Halfling"), store().where(Race::class.java).findAll().map { it.name }.toSet())

        pick("Gnome")
        // Picking a race and then a class brings up the background page, where the same create and
        // delete steps run.
        pick("Fighter")
        createCustom(R.id.background_name, "Sailor")
        deleteOnYes("Criminal")
        assertTrue(shown().containsAll(listOf("Acolyte", "Sailor")))
        assertFalse(shown().contains("Criminal"))
        assertEquals(setOf("Acolyte", "Sailor"), store().where(Background::class.java).findAll().map { it.name }.toSet())
    }

    @Test
    fun theRaceOrBackgroundPickedCanBeDeletedAndAnotherPicked() {
        openWizard()
        pick("Halfling")
        // Back returns from the class page to the race page, so the race just picked can be
        // deleted there.
        back()
        deleteOnYes("Halfling")
        pick("Elf")
        pick("Cleric")
        pick("Criminal")
        back()
        deleteOnYes("Criminal")
        pick("Acolyte")
        // The draft holds the later picks, so a picked entry that was deleted can be replaced.
        assertEquals(listOf("Elf", "Acolyte"), listOf(draft().race?.name, draft().background?.name))
    }

    @Test
    fun detailsShowTheRaceClassAndBackgroundOfTheirRow() {
        openWizard()
        // Each details tap starts a screen from the wizard, and its texts are read from that next
        // started activity.
        fun details(name: String): List<String> {
            row(list(), name).findViewById<View>(R.id.view_details).performClick()
            return texts(startNext(wizard))
        }
        assertTrue(details("Half-Orc").containsAll(listOf("Half-Orc", "Relentless Endurance")))
        // Each pick moves the list on, so details are checked one page at a time: race, then
        // class, then background.
        pick("Half-Orc")
        assertTrue(details("Wizard").containsAll(listOf("Wizard", "Intelligence")))
        pick("Wizard")
        assertTrue(details("Criminal").containsAll(listOf("Criminal", "Criminal Contact")))
        row(list(), "Criminal").findViewById<View>(R.id.view_details).performClick()
        // Building the background details screen from the same intent and then destroying it must
        // leave its realm closed.
        assertTrue(Robolectric.buildActivity(BackgroundDetailsActivity::class.java, shadowOf(wizard).nextStartedActivity).setup().destroy().get().realm.isClosed)
    }
}
