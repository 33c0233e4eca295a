/*
 * Runs a six-page character-creation wizard whose draft Player lives in an in-memory realm that
 * the page fragments read and edit. The pager's adapter supplies one fragment per position through
 * getFragment and reports page changes back through onPageChanged, which updates the progress bar
 * and the Back and Next buttons. On the last page, Next copies the draft into the persistent realm
 * and finishes. A one-time prompt offers a data import: its positive action calls
 * checkStoragePermission, onPermissionGranted opens the importer's file selector, and
 * onActivityResult passes the chosen stream to importStream, which restarts the activity when the
 * import is accepted.
 */
package io.vokal.d20.core.activity

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import io.realm.Realm
import io.vokal.d20.core.ColorResources
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.adapter.FixedViewPager
import io.vokal.d20.core.adapter.PageAdapter
import io.vokal.d20.core.adapter.PageInterface
import io.vokal.d20.core.fragment.EnterDetailsFragment
import io.vokal.d20.core.fragment.SelectBackgroundFragment
import io.vokal.d20.core.fragment.SelectClassFragment
import io.vokal.d20.core.fragment.SelectRaceFragment
import io.vokal.d20.core.fragment.SelectSkillsFragment
import io.vokal.d20.core.fragment.StatsFragment
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Importer
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.model.RealmImporter
import io.vokal.d20.core.util.AppPreferences
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.util.ResourceText
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import java.io.InputStream
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CreateCharacterActivity : BaseActivity(), PageInterface, PlayerHolder, RealmHolder {

    companion object {
        private val TAG = "CreateCharacterActivity"
        /**
         * Page count used for the adapter and as the progress bar's maximum; getFragment gives
         * positions 0 to 4 their own fragments and every other position EnterDetailsFragment, so
         * position 5 is the details page.
         */
        private val pageCount = 6
        // The character extra name CreateCharacterKeys reads; the wizard itself takes no extras.
        @JvmStatic val characterKey = "name"
    }

    /**
     * Persistent realm, opened lazily; the saved character is written here only when Next is
     * pressed on the last page.
     */
    override val realm: Realm by lazy {
        Realm.getInstance(D20Config.getInstance(this))
    }
    val memoryRealm: Realm by lazy {
        D20Config.getMemoryRealm(this)
    }
    // The names the wizard's fragments use for the in-memory realm that holds the draft player.
    fun characterRealm() = memoryRealm
    val characterRealm get() = memoryRealm
    val realmInstance get() = memoryRealm

    // Moves the wizard one page on, as the fragments do once a choice is made.
    fun nextPage() {
        val pager = findViewById<FixedViewPager>(ViewIds.pager)
        pager.currentItem = pager.currentItem + 1
    }
    fun nextStep() = nextPage()
    val importer: Importer by lazy {
        RealmImporter(this)
    }
    /**
     * Reading this before onCreate assigns it throws IllegalStateException, and so does the player
     * getter.
     */
    private var newPlayer: Player by Delegates.notNull()

    fun importStream(stream: InputStream) {
        val dialog = createTextDialog(getString(StringResourceIds.progress_dialog),
                getString(StringResourceIds.please_wait), true).cancelable(false).show()

        // The result is observed on the main thread, so the dialog and activity calls below run on
        // the UI thread; an accepted import finishes this activity and starts a new one.
        importer.importData(stream).observeOn(AndroidSchedulers.mainThread()).subscribe(Action1<Boolean> {
            accepted ->
            Log.i(TAG, "Done! File was${if (!accepted) " not" else " "} accepted")
            dialog.cancel()
            if (accepted) {
                finish()
                startActivity(Intent(this, CreateCharacterActivity::class.java))
            }
        }, Action1<Throwable> {
            error ->
            dialog.cancel()
            error.printStackTrace()
            // The failure path only reports the error in a snackbar on the content layout and
            // leaves the wizard where it was.
            val snackbar = Snackbar.make(findViewById(ViewIds.content) as RelativeLayout, StringResourceIds.import_error,
                    Snackbar.LENGTH_LONG)
            snackbar.setAction(StringResourceIds.okay) { snackbar.dismiss() }.setActionTextColor(ConfigUtils.getColorCompat(
                    this, ColorResources.primary)).show()
        })
    }

    /**
     * Lets fragments reach the draft through the PlayerHolder interface.
     */
    override var player: Player
        get() = newPlayer
        set(value) {
            newPlayer = value
        }

    /**
     * Positions follow the wizard order: race, class, background, stats, skills, then details.
     */
    override fun getFragment(position: Int): Fragment = when (position) {
        0 -> SelectRaceFragment()
        1 -> SelectClassFragment()
        2 -> SelectBackgroundFragment()
        3 -> StatsFragment()
        4 -> SelectSkillsFragment()
        else -> EnterDetailsFragment()
    }

    /**
     * Progress counts from one, so position 2 shows 3 of 6. Next is shown on positions 3 and 4 and
     * on the last page; elsewhere it is hidden, leaving the page to advance through nextPage or to
     * reveal it through showNextButton.
     */
    override fun onPageChanged(totalPages: Int, position: Int) {
        (findViewById(ViewIds.progress) as ProgressBar).progress = position + 1
        (findViewById(ViewIds.back) as Button).visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        if (position == 3 || position == 4 || totalPages == position + 1) {
            (findViewById(ViewIds.next) as Button).visibility = View.VISIBLE
        } else {
            (findViewById(ViewIds.next) as Button).visibility = View.INVISIBLE
        }
    }

    /**
     * Called from a page once its choice allows moving on.
     */
    fun showNextButton() {
        (findViewById(ViewIds.next) as Button).visibility = View.VISIBLE
    }

    override fun onPermissionGranted() {
        importer.launchFileSelector(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The importer decides whether this result is its file pick; only then is the returned Uri
        // opened as a stream.
        if (importer.shouldHandle(requestCode, resultCode, intent)) {
            val stream = contentResolver.openInputStream(intent?.data)
            importStream(stream)
        }
    }

    override fun onBackPressed() {
        // On the first page the normal back behaviour leaves the activity; on any other page back
        // acts like the Back button and moves one page back.
        if ((findViewById(ViewIds.pager) as FixedViewPager).adapter.let {
            (it as PageAdapter).currentPage == 0
        }) {
            super.onBackPressed()
        } else {
            (findViewById(ViewIds.back) as Button).performClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.step_pager_fragment)

        setSupportActionBar(findViewById(ViewIds.toolbar) as Toolbar)
        supportActionBar?.setTitle(ResourceText.fontSpannableFromResource(this, StringResourceIds.create_character))

        // A Player is created only when the in-memory realm holds none, so a draft already there
        // is reused.
        if (memoryRealm.where(Player::class.java).count() == 0L) {
            newPlayer = Player.newPlayer()
            memoryRealm.executeTransaction(Realm.Transaction { realm -> realm.copyToRealm(newPlayer) })
        }

        // Rebinds newPlayer to the realm's stored instance, so later edits and the final save work
        // on the managed object, not the unmanaged one built above.
        newPlayer = memoryRealm.where(Player::class.java).findFirst() as Player

        // The interface must be set before the adapter is attached, since the adapter calls back
        // into getFragment and onPageChanged; the adapter also listens for page changes.
        adapter.setPagerInterface(this)
        (findViewById(ViewIds.pager) as FixedViewPager).adapter = adapter
        (findViewById(ViewIds.pager) as FixedViewPager).addOnPageChangeListener(adapter)
        (findViewById(ViewIds.progress) as ProgressBar).max = pageCount
        (findViewById(ViewIds.progress) as ProgressBar).progress = (findViewById(ViewIds.pager) as FixedViewPager).currentItem + 1

        // Setup navigation buttons.
        (findViewById(ViewIds.next) as Button).setOnClickListener { view ->
            val pager = findViewById(ViewIds.pager) as FixedViewPager
            // With six pages the last index is 5; pressing Next there saves the draft with
            // copyToRealmOrUpdate, which inserts it or replaces the row with the same primary key,
            // then closes the wizard.
            if (pager.currentItem < pageCount - 1) {
                pager.currentItem = pager.currentItem + 1
            } else {
                realm.executeTransaction(Realm.Transaction { realm ->
                    Log.i(TAG, newPlayer.key)
                    realm.copyToRealmOrUpdate(newPlayer)
                })
                finish()
            }
        }
        (findViewById(ViewIds.back) as Button).setOnClickListener { view ->
            val pager = findViewById(ViewIds.pager) as FixedViewPager
            if (pager.currentItem > -1) {
                pager.currentItem = pager.currentItem - 1
            }
        }

        (findViewById(ViewIds.back) as Button).visibility = View.INVISIBLE
        (findViewById(ViewIds.next) as Button).visibility = View.INVISIBLE

        // Both dialog choices set the flag, and the dialog cannot be cancelled, so the prompt
        // appears only until the user picks one.
        if (!seenImportPrompt) {
            createTextDialog(getString(StringResourceIds.import_more),
                    getString(StringResourceIds.import_prompt), false).positiveText(StringResourceIds.import_now)
                    .negativeText(StringResourceIds.later).cancelable(false).onPositive({ dialog, which ->
                seenImportPrompt = true
                checkStoragePermission()
            }).onNegative({ dialog, which ->
                seenImportPrompt = true
                dialog.dismiss()
            }).show()
        }
    }

    /**
     * Drops the adapter that onCreate registered as a page change listener and closes the
     * persistent realm. The in-memory realm is D20Config's shared instance and stays open.
     */
    override fun onDestroy() {
        super.onDestroy()
        (findViewById(ViewIds.pager) as FixedViewPager).clearOnPageChangeListeners()
        realm.close()
    }

    /**
     * Built on first use in onCreate from the activity's fragment manager.
     */
    private val adapter: PageAdapter by lazy { PageAdapter(supportFragmentManager, pageCount, this) }
    private val preferences = AppPreferences("launched")
    /**
     * Backed by PreferenceProperty, so each read and write goes to the "launched" preferences.
     */
    private var seenImportPrompt by PreferenceProperty(preferences, "seen_import_prompt", false)

    // Reads a stored Boolean (falling back to the default) and writes values of any type to the preferences.
    class PreferenceProperty<T>(private val prefs: AppPreferences, private val key: String,
                                private val defaultValue: T) : ReadWriteProperty<Any?, T> {

        // Only a stored Boolean is returned; a missing key or a value of another type falls back
        // to defaultValue.
        override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            prefs.initialize(thisRef)
            return (prefs.preferences?.all?.get(key) as? Boolean) as T? ?: defaultValue
        }

        // The put call is chosen by the runtime type of value, and any type not listed is stored
        // as its string form. Nothing is written when the editor is null; apply saves
        // asynchronously.
        override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            prefs.initialize(thisRef)
            prefs.editor?.let { editor ->
                when (value) {
                    is Boolean -> editor.putBoolean(key, value)
                    is Long -> editor.putLong(key, value)
                    is Int -> editor.putInt(key, value)
                    is Float -> editor.putFloat(key, value)
                    else -> editor.putString(key, "$value")
                }
                editor.apply()
            }
        }
    }
}
