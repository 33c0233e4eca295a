/*
 * Lets the user pick a class for the character being built in CreateCharacterActivity. On view
 * creation it reads every PlayerClass from Realm, wraps each in a ClassItem flagged when it
 * matches the player's first class, and hands the list to ClassListLayoutAdapter, which calls back
 * through ClassSelectListener. Picking a class writes it into the player's first class and hit
 * dice slot in one Realm transaction, then advances the activity. Tapping a name opens its
 * details, and the create button starts class creation, after which the list is rebuilt. The Realm
 * instance is opened lazily and closed in onDestroy.
 */
package io.vokal.d20.core.fragment

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.realm.BaseRealm
import io.realm.Realm
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.activity.ClassDetailsActivity
import io.vokal.d20.core.activity.CreateCharacterActivity
import io.vokal.d20.core.activity.CreateClassActivity
import io.vokal.d20.core.adapter.ClassItem
import io.vokal.d20.core.adapter.ClassListLayoutAdapter
import io.vokal.d20.core.adapter.ClassSelectListener
import io.vokal.d20.core.util.ResourceText
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.HitDice
import io.vokal.d20.core.model.MultiClass
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerClass
import kotlin.properties.Delegates

class SelectClassFragment : Fragment(), ClassSelectListener {
    companion object {
        private const val TAG = "SelectClassFragment"
        /**
         * Passed to startActivityForResult by the create button and matched in onActivityResult to
         * trigger the list rebuild.
         */
        val CREATE_CLASS_CODE: Int = 102
    }

    /**
     * Assigned in onCreateView; reading it before then throws IllegalStateException.
     */
    private var mList: RecyclerView by Delegates.notNull()

    /**
     * Opened on first access and shared by list building and the selection transaction until
     * onDestroy closes it.
     */
    val realm: BaseRealm by lazy {
        BaseRealm.getInstance(D20Config.getInstance(activity))
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    val player: Player by lazy {
        (activity as CreateCharacterActivity).player
    }

    /**
     * Flags by name equality with the player's first class: if that class is "Wizard", only items
     * named "Wizard" are selected. A player with no classes yields all items unselected.
     */
    private fun buildClassList(): ArrayList<ClassItem> {
        val classes = realm.where(PlayerClass::class.java).findAll()
        classes.sort("name")
        val list = ArrayList<ClassItem>()
        classes.forEach { playerClass ->
            var selected = false
            if (player.classes.isNotEmpty()) {
                selected = playerClass.name == player.classes.get(0).cls?.name
            }
            list.add(ClassItem(playerClass, selected))
        }
        return list
    }

    /**
     * A null selection does nothing and does not advance.
     */
    override fun onPlayerClassSelected(playerClass: PlayerClass?) {
        (activity as CreateCharacterActivity).run {
            playerClass?.let {
                realm.executeTransaction(Realm.Transaction { realm ->
                    // Replaces the first class and its hit dice, or adds them if the player has none yet
                    val copied = realm.copyToRealmOrUpdate(playerClass)
                    if (this@SelectClassFragment.player.classes.size == 0) {
                        this@SelectClassFragment.player.classes.add(MultiClass(copied, 1))
                        this@SelectClassFragment.player.hitDice.add(HitDice("d${copied?.hitDice}", 1))
                    } else {
                        this@SelectClassFragment.player.classes.get(0).cls = copied
                        this@SelectClassFragment.player.hitDice.set(0, HitDice("d${copied?.hitDice}", 1))
                    }
                })
                // Runs only after the transaction has committed.
                nextStep()
            }
        }
    }

    override fun onClassNameSelected(name: String?) {
        val intent = Intent(activity, ClassDetailsActivity::class.java)
        intent.putExtra(ClassDetailsActivity.EXTRA_KEY, name)
        startActivity(intent)
    }

    /**
     * The list is rebuilt whatever the resultCode, so a cancelled creation also refreshes it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            CREATE_CLASS_CODE -> {
                val classes = buildClassList()
                // A fresh adapter has no listener, so it must be set again or selections would go
                // unanswered.
                mList.setAdapter(ClassListLayoutAdapter(classes, activity))
                (mList.getAdapter() as ClassListLayoutAdapter).setListener(this)
                mList.getAdapter().notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(LayoutIds.new_character_race, group, false)
        val classes = realm.where(PlayerClass::class.java).findAll()
        classes.sort("name")
        val list = buildClassList()
        mList = view.findViewById(ViewIds.item_list) as RecyclerView
        val titleView = view.findViewById(ViewIds.title) as TextView
        titleView.setText(ResourceText.fontSpannableFromResource(activity, StringResourceIds.select_class))
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mList.setLayoutManager(linearLayoutManager)
        val layoutAdapter = ClassListLayoutAdapter(list, activity)
        mList.setAdapter(layoutAdapter)
        (mList.getAdapter() as ClassListLayoutAdapter).setListener(this)
        val create = view.findViewById(ViewIds.create) as FloatingActionButton
        // Started from the fragment, so the result is delivered to this fragment's
        // onActivityResult.
        create.setOnClickListener {
            val intent = Intent(activity, CreateClassActivity::class.java)
            startActivityForResult(intent, CREATE_CLASS_CODE)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the lazy realm was never used, this access opens it only to close it.
        realm.close()
    }
}
