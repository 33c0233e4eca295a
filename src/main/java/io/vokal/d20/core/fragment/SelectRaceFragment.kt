/*
 * Lists the built-in races (those not marked owned) from Realm so the user can pick one during
 * character creation. The race matching the player's current race starts out selected. Picking a
 * race copies it out of Realm, gives it new keys, marks it owned and stores it as the player's
 * race in the activity's character realm, then moves to the next page. A long press offers
 * deletion, tapping a key opens race details, and the create button opens race creation. On return
 * from race creation the list is rebuilt. The fragment's own realm is opened lazily and closed in
 * onDestroy.
 */
package io.vokal.d20.core.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Realm
import io.vokal.d20.core.R
import io.vokal.d20.core.activity.CreateCharacterActivity
import io.vokal.d20.core.activity.CreateRaceActivity
import io.vokal.d20.core.activity.RaceDetailsActivity
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.Race
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.model.setImplicitProficiency
import io.vokal.d20.core.adapter.SelectableItem
import io.vokal.d20.core.adapter.RaceAdapter
import io.vokal.d20.core.adapter.RaceViewHolder
import io.vokal.d20.core.adapter.RaceListener
import io.vokal.d20.core.util.ResourceText
import kotlinx.android.synthetic.main.new_character_race.view.*
import kotlin.properties.Delegates
import java.util.ArrayList

class SelectRaceFragment : Fragment(), RaceListener, RealmHolder {
    private var raceList : RecyclerView by Delegates.notNull()
    /**
     * Opened on first use from the activity's config; loadRaces, deletion and the copy in
     * onRaceSelected all go through this one instance.
     */
    override val realm : Realm by lazy { Realm.getInstance(D20Config.getInstance(activity)) }
    /**
     * Casts the host to CreateCharacterActivity, so first access throws ClassCastException under
     * any other host.
     */
    val player : Player by lazy { (activity as CreateCharacterActivity).player }

    /**
     * Builds a fresh list each call; every race whose name equals the player's race name is marked
     * selected, so duplicate names would all be selected.
     */
    private fun loadRaces(): ArrayList<SelectableItem<Race>> {
        val builtInRaces = realm.where(Race::class.java).equalTo("owned", false).findAll()
        builtInRaces.sort("name")

        val raceHolders = ArrayList<SelectableItem<Race>>()
        builtInRaces.forEach {

            // With no race set, the right side is null and never equals a non-null name, so every
            // item starts unselected.
            if(it.name == player.race?.name) {
                raceHolders.add(SelectableItem(it, true))
            } else {
                raceHolders.add(SelectableItem(it, false))
            }
        }
        return raceHolders
    }

    companion object {
        private val TAG = "SelectRaceFragment"
        /**
         * The same value launches CreateRaceActivity and is matched in onActivityResult, so both
         * must keep reading this field.
         */
        var requestCode = 101
    }

    override fun onRaceSelected(race: Race?) {
        val activity = (activity as CreateCharacterActivity)

        println("Copying ${race?.key}")

        // The built-in race stays untouched; the player gets an owned copy with fresh keys
        val copiedRace = realm.copyFromRealm(race)?.apply {
            // The detached copy is rekeyed and flagged owned before insertion, so it cannot
            // collide with the built-in race it came from.
            updateKey(player)
            generateKeys()
            owned = true
        }

        activity.characterRealm.executeTransaction(object : Realm.Transaction {
            override fun execute(transactionRealm: Realm) {
                // copyToRealm inserts the detached copy into the character realm and returns the
                // managed object the player then points to; this must run inside the transaction.
                player.race = transactionRealm.copyToRealm(copiedRace)

                // Runs after the race is assigned and in the same transaction, so whatever it
                // writes commits together with the new race.
                player.setImplicitProficiency()
            }
        })
        // executeTransaction returns only after the commit, so the next page sees the stored race.
        activity.nextPage()
    }

    override fun onRaceKeySelected(key: String?) {
        val intent = Intent(activity, RaceDetailsActivity::class.java)
        intent.putExtra(RaceDetailsActivity.EXTRA_KEY, key)
        startActivity(intent)
    }

    override fun onRaceHolderLongClicked(viewHolder: RaceViewHolder) {
        val view = LayoutInflater.from(activity).inflate(R.layout.text_dialog, null, false)
        val title = view.findViewById(R.id.dialog_title_text) as TextView
        title.text = getString(R.string.confirm)

        val mainTextView = view.findViewById(R.id.dialog_text) as TextView
        mainTextView.text = getString(R.string.confirm_delete_race)

        // Captured when the press happens; the confirm callback later removes this position, not
        // the row's current one.
        val index = viewHolder.adapterPosition
        MaterialDialog.Builder(activity)
                .customView(view, false)
                .positiveText(R.string.yes)
                .onPositive(MaterialDialog.SingleButtonCallback { dialog, which ->
                    realm.executeTransaction (object : Realm.Transaction {
                        override fun execute(transactionRealm: Realm?) {
                            (raceList.adapter as RaceAdapter).removeItem(index)
                            // The row leaves the adapter before the object is deleted; if the
                            // holder has no item or value, only the row is removed.
                            viewHolder.item?.value?.removeFromRealm()
                        }

                    })
                    dialog.dismiss()
                })
                .negativeText(R.string.no)
                .onNegative(MaterialDialog.SingleButtonCallback { dialog, which ->
                    raceList.adapter.notifyItemChanged(viewHolder.adapterPosition)
                    dialog.dismiss()
                })
                .show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.new_character_race, container, false)
        raceList = view.findViewById(R.id.item_list) as RecyclerView
        val title = view.findViewById(R.id.title) as TextView
        title.text = ResourceText.fontSpannableFromResource(activity, R.string.select_race)
        raceList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        val raceHolderList = loadRaces()

        raceList.adapter = RaceAdapter(raceHolderList, activity)
        (raceList.adapter as RaceAdapter).setListener(this)

        view.create.setOnClickListener {
            val intent = Intent(activity, CreateRaceActivity::class.java)
            // The result comes back through onActivityResult, keyed by the shared requestCode.
            startActivityForResult(intent, Companion.requestCode)
        }
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // resultCode is not checked, so the list reloads even when race creation was cancelled.
        if(requestCode == Companion.requestCode) {
            val raceHolderList = loadRaces()
            // The listener belongs to each adapter instance, so it has to be set again on the
            // replacement.
            raceList.adapter = RaceAdapter(raceHolderList, activity)
            (raceList.adapter as RaceAdapter).setListener(this)

            raceList.adapter.notifyDataSetChanged()

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the realm is lazy, a fragment that never touched it opens one here just to close
        // it.
        realm.close()
    }

}
