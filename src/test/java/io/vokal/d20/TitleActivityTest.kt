/*
 * Drives the title screen under Robolectric. Each test builds it with titleScreen and the given
 * character names, then acts on rows of its character list. It checks the dialogs that appear, the
 * next activity started, and the stored Player and PlayerClass counts. Rows are found by their
 * text, so the tests rely on the character names and the "New character" label.
 */
package io.vokal.d20

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Toolbar
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class TitleActivityTest {
    /**
     * Looked up on every call, so each assertion reads the list as it stands at that moment.
     */
    private fun tiles(title: TitleActivity) = title.findViewById<ViewGroup>(R.id.character_list)

    @Test
    fun firstStartImportsTheCompendiumAndLaterStartsListTheSavedCharacters() {
        val title = titleScreen("Mira")
        // The class table must hold rows once the title screen is up, which is the sign that the
        // compendium was imported.
        assertTrue(store().where(PlayerClass::class.java).count() > 0)
        assertTrue(texts(tiles(title)).containsAll(listOf("Mira", "New character")))
    }

    @Test
    fun tappingAPortraitOpensThatCharactersSheet() {
        val title = titleScreen("Mira", "Tam")
        // Only the avatar inside Tam's row is clicked, so the sheet that starts must name Tam and
        // not Mira.
        row(tiles(title), "Tam").findViewById<View>(R.id.portrait_avatar).performClick()
        val sheet = texts(startNext(title))
        assertTrue(sheet.toString(), sheet.contains("Tam"))
        assertFalse(sheet.contains("Mira"))
    }

    @Test
    fun longPressOnAPortraitDeletesTheCharacterOnlyOnYes() {
        val title = titleScreen("Mira")
        // Each round long-presses the avatar, checks the confirmation text and answers with the
        // given dialog button.
        fun longPressAndAnswer(button: Int) {
            row(tiles(title), "Mira").findViewById<View>(R.id.portrait_avatar).performLongClick()
            assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView).contains("Delete this character?"))
            answer(button)
        }
        // Answering No keeps the one stored Player and its row; the Yes answer after it removes
        // both.
        longPressAndAnswer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(1L, store().where(Player::class.java).count())
        assertTrue(texts(tiles(title)).contains("Mira"))

        longPressAndAnswer(AlertDialog.BUTTON_POSITIVE)
        assertEquals(0L, store().where(Player::class.java).count())
        // With the character gone, the "New character" row is the only non-blank text left in the
        // list.
        assertEquals(listOf("New character"), texts(tiles(title)).filter { it.isNotBlank() })
    }

    @Test
    fun unpaidWithOneCharacterNewCharacterOffersThePurchaseAndStartsNoWizard() {
        val title = titleScreen("Mira")
        row(tiles(title), "New character").performClick()
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView).contains("Unlock more characters"))
        // With one saved character and no purchase, "New character" raises the unlock dialog
        // instead of starting the wizard.
        assertNull(shadowOf(title).nextStartedActivity)

        answer(AlertDialog.BUTTON_POSITIVE) // "Buy now": the billing service sells nothing
        assertNull(shadowOf(title).nextStartedActivity)
        assertFalse(title.hasPurchased())
        assertEquals(1L, store().where(Player::class.java).count())
    }

    @Test
    fun aboutOpensTheLicenceAndTheFeedbackMail() {
        val title = titleScreen()
        // The about item is fired through the toolbar's menu rather than by clicking a view.
        title.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.about, 0)
        val about = startNext(title)
        assertTrue(texts(about).contains(title.getString(R.string.app_description)))

        about.window.decorView.withText("Open Game License")!!.performClick()
        assertTrue(texts(startNext(about)).contains(title.getString(R.string.ogl_full)))

        about.window.decorView.withText("Help")!!.performClick()
        // Help starts no screen of its own but a chooser, whose EXTRA_INTENT is checked to be a
        // SENDTO with a mailto address.
        val chooser = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }
}
