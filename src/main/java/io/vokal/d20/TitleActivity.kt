/*
 * Shows the title screen: a horizontal list of saved characters, bundled rules-data imports,
 * player export and, for users who have not purchased, an interstitial ad. Everything shares one
 * lazily opened Realm, which onDestroy closes. Imports start either from bundled assets in
 * onCreate or from a user-picked file: the menu asks for storage permission, onPermissionGranted
 * opens the file selector, and onActivityResult streams the chosen file into importData. Import,
 * export and player-list results come back as Rx emissions to small handler classes that close the
 * progress dialog, update the feat-import flag or rebuild the list.
 */
package io.vokal.d20

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import io.realm.Realm
import io.realm.RealmResults
import io.vokal.d20.app.AppNavigator
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Importer
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerClass
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.PlayerListExporter
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.model.RealmImporter
import io.vokal.d20.core.model.RxMediaScanner
import io.vokal.d20.core.util.AppPreferences
import io.vokal.d20.core.util.ConfigUtils
import java.io.File
import java.io.InputStream
import kotlin.properties.ReadWriteProperty
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

/**
 * Registers itself as the PlayerHolder and RealmHolder, so the adapter and importer built from it
 * read and write through this activity's Realm and player.
 */
class TitleActivity : BillingActivity(), ActivityCompat.OnRequestPermissionsResultCallback, PlayerHolder, RealmHolder {

    /**
     * Stays null until the first player query result arrives, which is how PlayersLoadedHandler
     * knows to build the adapter only once.
     */
    private var adapter: CharacterAdapter? = null

    /**
     * Created on first access, which onCreate always triggers, so every query and transaction here
     * uses this single instance until onDestroy closes it.
     */
    override val realm: Realm by lazy {
        Realm.getInstance(D20Config.getInstance(this))
    }

    val importer: Importer by lazy {
        RealmImporter(this)
    }

    val listExporter: PlayerListExporter by lazy {
        PlayerListExporter(filesDir)
    }

    /**
     * Reading any of these notNull properties before assignment throws: interstitialAd is set in
     * onCreate, players on the first query emission, and mPlayer only inside
     * PlayerCopyTransaction.
     */
    private var interstitialAd: InterstitialAd by Delegates.notNull()
    private var players: RealmResults<Player> by Delegates.notNull()
    private var mPlayer: Player by Delegates.notNull()

    /**
     * The setter never stores the given object; it copies it into Realm inside a transaction, and
     * the getter returns that managed copy.
     */
    override var player: Player
        get() = mPlayer
        set(value) {
            realm.executeTransaction(PlayerCopyTransaction(this, value))
        }

    /**
     * Preference store that backs needsFeatImport through PreferenceProperty.
     */
    private val launcher = AppPreferences("launched")
    /**
     * Defaults to true, so an older install imports the feats file once core classes exist, until
     * an import reports success.
     */
    private var needsFeatImport: Boolean by PreferenceProperty(launcher, "needs_feat_import", true)


    public override fun onPermissionGranted() {
        importer.launchFileSelector(this@TitleActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // The importer decides whether this result comes from its own file selector, so unrelated
        // results are ignored.
        if (importer.shouldHandle(requestCode, resultCode, intent)) {
            val stream = contentResolver.openInputStream(intent?.data)
            importData(stream)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_title)

        // Phones are locked to portrait, while tablets may rotate and so recreate the activity.
        if (!ConfigUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        interstitialAd = InterstitialAd(this)
        interstitialAd.setAdUnitId(getString(R.string.title_ad_id))

        // The rating prompt is offered only on a fresh start, not when the activity is recreated
        // with saved state.
        if (savedInstanceState == null) {
            val promptView = findViewById<DefaultLayoutPromptView>(R.id.prompt_view)
            com.github.stkent.amplify.tracking.Amplify.getSharedInstance().promptIfReady(promptView)
        }

        val recycler = findViewById<RecyclerView>(R.id.character_list)
        recycler.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))

        println("NEEDS: " + needsFeatImport)

        // At most one branch runs per launch: no player classes means the core data is imported;
        // otherwise a pending feat import runs; only when neither import runs and nothing is
        // purchased is an ad loaded.
        if (realm.where(PlayerClass::class.java).findAll().size == 0) {
            val stream = assets.open("Core.xml")
            importData(stream)
        } else if (needsFeatImport) {
            val stream = assets.open("feats.xml")
            importData(stream)
        } else if (!hasPurchased()) {
            val adRequest = AdRequest.Builder().b("367DCD8C665668381E7701E6727D2D36").b("6120001457").build()
            interstitialAd.setAdListener(object : AdListener() {
                override fun a() {
                }
            })
            interstitialAd.loadAd(adRequest)
        }

        // The async query emits again whenever players change; bindToLifecycle ends the
        // subscription with the activity.
        realm.where(Player::class.java).findAllAsync().asObservable()
                .compose(bindToLifecycle<RealmResults<Player>>())
                .subscribe(PlayersLoadedHandler(this), ErrorLogger)
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }


    /**
     * The first emission creates the adapter around those live results; later emissions only
     * refresh it, since the adapter keeps the first results object.
     */
    class PlayersLoadedHandler(val activity: TitleActivity) : Action1<RealmResults<Player>> {
        override fun call(newPlayers: RealmResults<Player>) {
            if (activity.adapter == null) {
                activity.players = newPlayers
                activity.adapter = CharacterAdapter(activity, activity.players, activity)
                val recycler = activity.findViewById<RecyclerView>(R.id.character_list)
                recycler.adapter = activity.adapter
            }

            activity.adapter?.refresh()
        }
    }


    /**
     * Only prints the stack trace, so a failed player query leaves the list empty without telling
     * the user.
     */
    object ErrorLogger : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater

        // Purchased users get a different menu resource.
        if (hasPurchased()) {
            inflater.inflate(R.menu.title_purchased, menu)
        } else {
            inflater.inflate(R.menu.title_main, menu)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.about -> AppNavigator(null).showAbout(this)
            R.id.import_data -> checkStoragePermission()
            R.id.export_players -> {
                exportPlayers()
            }
            R.id.purchase -> launchPurchaseFlow()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs inside executeTransaction, so copyToRealm is legal here, and mPlayer ends up holding
     * the managed copy.
     */
    class PlayerCopyTransaction(val activity: TitleActivity, val player: Player) : Realm.Transaction {
        override fun execute(realm: Realm) {
            activity.mPlayer = realm.copyToRealm(player)
        }
    }

    /**
     * Waits for the async query to finish loading and takes that one result. copyFromRealm turns
     * it into unmanaged objects so the exporter can work with them apart from the Realm, and the
     * file goes to the media scanner. The resulting Intent is then handled on the main thread.
     */
    private fun exportPlayers() {
        val dialog = createTextDialog(getString(R.string.progress_dialog), getString(R.string.please_wait), true).show()

        realm.where(Player::class.java).findAllAsync().asObservable()
                .compose(bindToLifecycle<RealmResults<Player>>())
                .filter { players ->
                    players.isLoaded()
                }
                .first()
                .map { realm.copyFromRealm(it) }
                .flatMap { listExporter.export("players_export.json", it) }
                .flatMap { exported: File -> RxMediaScanner.scan(this, exported) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExportSuccessHandler(this, dialog), ExportErrorHandler(dialog))
    }

    /**
     * Closes the progress dialog, then offers the scanner's Intent through a share chooser.
     */
    class ExportSuccessHandler(private val activity: TitleActivity, private val dialog: MaterialDialog) : Action1<Intent> {
        override fun call(intent: Intent?) {
            dialog.cancel()
            Log.i(tag, "Done!")

            activity.startActivity(Intent.createChooser(intent, activity.resources.getText(R.string.export_data)))
        }
    }

    /**
     * Closes the dialog and logs the error; the user gets no message about a failed export.
     */
    class ExportErrorHandler(private val dialog: MaterialDialog) : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            dialog.cancel()
            throwable.printStackTrace()
        }
    }

    /**
     * The progress dialog stays open until one of the two handlers runs on the main thread.
     */
    fun importData(stream: InputStream) {
        val dialog = createTextDialog(getString(R.string.progress_dialog), getString(R.string.please_wait), true).show()

        importer.importData(stream)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImportResultHandler(this, dialog), ImportErrorHandler(this, dialog))
    }

    /**
     * Any accepted import clears the feat flag, whichever file it came from; a rejected file
     * leaves the flag set, so the feat import is tried again on the next launch.
     */
    class ImportResultHandler(private val activity: TitleActivity, private val dialog: MaterialDialog) : Action1<Boolean> {
        override fun call(accepted: Boolean) {
            if (accepted) {
                activity.needsFeatImport = false
            }

            Log.i(tag, "Done! File was" + (if (accepted) " " else " not") + " accepted")
            dialog.cancel()
        }
    }

    /**
     * Unlike the export handler, this one also tells the user, through a long Snackbar on the
     * content layout.
     */
    class ImportErrorHandler(private val activity: TitleActivity, private val dialog: MaterialDialog) : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            dialog.cancel()
            throwable.printStackTrace()

            val snackbar = Snackbar.make(activity.findViewById<RelativeLayout>(R.id.content), R.string.import_error, Snackbar.LENGTH_LONG)
            snackbar.setAction(R.string.okay, SnackbarDismissListener(snackbar)).setActionTextColor(ConfigUtils.getColorCompat(activity, R.color.primary)).show()
        }
    }

    /**
     * Keeps a reference to the Snackbar so its own action button can dismiss it.
     */
    class SnackbarDismissListener(val snackbarRef: Snackbar) : View.OnClickListener {
        override fun onClick(v: View?) {
            snackbarRef.dismiss()
        }
    }

    // Reads fall back to the default when nothing of the default's type is stored under the key.
    class PreferenceProperty<T : Any>(private val preferenceStore: AppPreferences, private val key: String, private val defaultValue: T) : ReadWriteProperty<Any, T> {
        /**
         * The store is initialized from thisRef before every read. If the stored value is missing
         * or of another type, for example "yes" stored where the default is the Boolean true, the
         * default true comes back.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            preferenceStore.initialize(thisRef)

            val value = preferenceStore.preferences?.all?.get(key)

            if (defaultValue.javaClass.isInstance(value)) {
                return defaultValue.javaClass.cast(value)
            } else {
                return defaultValue
            }
        }

        /**
         * Boolean, Int, Long and Float keep their own types; anything else is written with
         * toString, so a Double set here is read back as the default, because getValue finds a
         * String. With no editor available, the write is skipped silently.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            preferenceStore.initialize(thisRef)

            val editor = preferenceStore.editor

            if (editor != null) {
                when (value) {
                    is Boolean -> editor.putBoolean(key, value)
                    is Int -> editor.putInt(key, value)
                    is Long -> editor.putLong(key, value)
                    is Float -> editor.putFloat(key, value)
                    else -> editor.putString(key, value.toString())
                }

                editor.apply()
            }
        }
    }

    /**
     * Static accessors so Java code can reach the tag, adapter and player results.
     */
    companion object {
        val tag = "TitleActivity"

        @JvmStatic fun getTitleTag() = tag

        @JvmStatic fun getAdapter(activity: TitleActivity) = activity.adapter

        @JvmStatic fun getCharacters(activity: TitleActivity) = activity.players
    }


}
