/*
 * Shows the character sheet's home screen and adds counters, equipment and companions to the
 * player's Realm data. On tablets it adds a floating button whose list dialog opens the equipment
 * picker, the companion picker or the counter dialog. Picker results return through
 * onActivityResult, which copies the chosen template, gives it new keys, attaches it to the player
 * inside a transaction and asks the activity to refresh. On phones a ViewPager is kept in step
 * with the drawer through selectDrawerPage and onAmountSet. The host activity must implement the
 * holder and listener interfaces cast to here, or those casts throw.
 */
package io.vokal.d20.core.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Realm
import io.vokal.d20.core.ColorResources
import io.vokal.d20.core.IntegerResources
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.activity.AddCompanionActivity
import io.vokal.d20.core.activity.AddEquipmentActivity
import io.vokal.d20.core.activity.NavListener
import io.vokal.d20.core.model.Counter
import io.vokal.d20.core.model.Item
import io.vokal.d20.core.model.Monster
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.PlayerRefresh
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.widget.QuantityPicker
import kotlin.properties.Delegates

class HomeFragment : Fragment() {
    /**
     * Resolved from the activity on first use, so the fragment must be attached by then; later
     * reads reuse the same instances.
     */
    private val realm: Realm by lazy { (activity as RealmHolder).realm }
    private val player: Player by lazy { (activity as PlayerHolder).player }
    /**
     * Assigned only in the tablet branch of onCreateView; Delegates.notNull makes any read before
     * that assignment throw, and the Snackbars in onActivityResult read it.
     */
    private var homeContainer: View by Delegates.notNull()
    /**
     * Both stay null on tablets, so the safe calls in selectDrawerPage do nothing there.
     */
    private var pager: ViewPager? = null
    private var pagerAdapter: SheetPagerAdapter? = null

    private fun addCounter(builderView: View) {
        val counterName = builderView.findViewById(ViewIds.counter_name) as EditText
        val counterQuantity = builderView.findViewById(ViewIds.counter_quantity) as QuantityPicker
        val name = counterName.text.toString()
        // The key joins the typed name with the current milliseconds, e.g. "Arrows:12345", so two
        // counters with the same name still get different keys.
        val key = "$name:${System.currentTimeMillis().toString()}"
        val amount = counterQuantity.quantity
        val newCounter = Counter(key, name, amount)

        // The new counter is appended to the player's list inside executeTransaction, so the
        // change is written as one Realm transaction.
        realm.executeTransaction {
            player.counters.add(newCounter)
        }
    }

    fun showAddCounterDialog() {
        val builderView = LayoutInflater.from(activity).inflate(LayoutIds
                .new_counter_dialog, null, false)
        val dialogTitle = builderView.findViewById(ViewIds.dialog_title_text) as TextView
        dialogTitle.text = getString(StringResourceIds.add_counter_title)

        MaterialDialog.Builder(activity)
                .customView(builderView, false)
                .positiveText(StringResourceIds.add)
                .negativeText(StringResourceIds.cancel)
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        val customContent = dialog.customView
                        // customView is the builderView passed to customView above; the check only
                        // satisfies the nullable type.
                        if (customContent != null) {
                            addCounter(customContent)
                            (activity as PlayerRefresh).refresh()
                        }
                    }
                })
                .build().show()
    }

    /**
     * Maps drawer ids to pager pages 1 to 4; any other id, drawer_home included, selects page 0.
     * onPageSelected applies the reverse mapping.
     */
    fun selectDrawerPage(id: Int) {
        when (id) {
            ViewIds.drawer_weapons -> pager?.setCurrentItem(1)
            ViewIds.drawer_skills -> pager?.setCurrentItem(2)
            ViewIds.drawer_spells -> pager?.setCurrentItem(3)
            ViewIds.drawer_background -> pager?.setCurrentItem(4)
            else -> pager?.setCurrentItem(0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result counts only when both the request code and RESULT_OK match; a cancelled picker
        // changes nothing.
        if (requestCode == equipmentRequestCode && resultCode == RESULT_OK) {
            val realm = (activity as RealmHolder).realm
            realm.executeTransaction {
                // The "ItemId" extra is matched against the name field, not a key.
                val rawItem = data?.getStringExtra("ItemId")
                // If no item has that name, findFirst returns null and the cast to Item throws
                // inside the transaction.
                val baseItem = realm.where(Item::class.java).equalTo("name", rawItem).findFirst() as Item
                val player = (activity as PlayerHolder).player
                // Copying out of Realm and back with a new key inserts a separate owned item; the
                // template row found by name is left as it was.
                val item = realm.copyFromRealm(baseItem)
                // The key is nanoTime before the item name, e.g. "987654321:Longsword".
                item.key = "${System.nanoTime().toString()}:${baseItem.name}"
                item.owned = true
                player.items.add(realm.copyToRealm(item))
                (activity as PlayerRefresh).refresh()
                // The Snackbar is shown from inside the transaction block, after refresh has been
                // requested.
                val snackbar = Snackbar.make(homeContainer, StringResourceIds.item_added, Snackbar.LENGTH_LONG)
                snackbar.setAction(StringResourceIds.okay, {
                    snackbar.dismiss()
                })
                        .setActionTextColor(ConfigUtils.getColorCompat(activity, ColorResources.primary)).show()
            }
        } else if (requestCode == companionRequestCode && resultCode == RESULT_OK) {
            val realm = (activity as RealmHolder).realm
            realm.executeTransaction {
                val rawMonster = data?.getStringExtra("MonsterId")
                val baseMonster = realm.where(Monster::class.java).equalTo("name", rawMonster).findFirst() as Monster
                val monster = realm.copyFromRealm(baseMonster)
                monster.key = "${System.nanoTime().toString()}:${baseMonster.name}"
                // Every nested trait, action, legendary action and reaction gets its own
                // nanoTime-based key, so the copy carries none of the template's keys.
                for (trait in monster.traits) {
                    trait.key = "${System.nanoTime().toString()}:${trait.name}"
                }
                for (action in monster.actions) {
                    action.key = "${System.nanoTime().toString()}:${action.name}"
                }
                for (legendaryAction in monster.legendary) {
                    legendaryAction.key = "${System.nanoTime().toString()}:${legendaryAction.name}"
                }
                for (reaction in monster.reactions) {
                    reaction.key = "${System.nanoTime().toString()}:${reaction.name}"
                }

                // Unlike the equipment branch, this uses the lazy player property; both read the
                // same PlayerHolder activity.
                player.companions.add(realm.copyToRealm(monster))

                (activity as PlayerRefresh).refresh()
                val snackbar = Snackbar.make(homeContainer, StringResourceIds.item_added, Snackbar.LENGTH_LONG)
                snackbar.setAction(StringResourceIds.okay, {
                    snackbar.dismiss()
                })
                        .setActionTextColor(ConfigUtils.getColorCompat(activity, ColorResources.primary)).show()
            }
        } else if (requestCode == AbilityScoresFragment.count
                || requestCode == PlayerStatusFragment.statusCode
                || requestCode == CombatScoresFragment.combatScoresCode) {
            // These request codes belong to other fragments; for them a successful result only
            // triggers a refresh.
            if (resultCode == RESULT_OK) {
                (activity as PlayerRefresh).refresh()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.frag_home, container, false)

        // Tablets get the floating add button and no pager; phones get the pager and no button.
        if (ConfigUtils.isTablet(activity)) {
            // Inflated with the container only for layout params, without attaching; it is added
            // to the container a few lines below.
            val fab = inflater.inflate(LayoutIds.home_fab, view.findViewById(ViewIds.home_container) as CoordinatorLayout, false)
            fab.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    MaterialDialog.Builder(activity)
                            .title(StringResourceIds.choose)
                            .items(IntegerResources.equipment_options)
                            .itemsCallback(object : MaterialDialog.ListCallback {
                                override fun onSelection(dialog: MaterialDialog?, view: View?, which: Int, sequence: CharSequence?) {
                                    // List position 0 opens the equipment picker, 1 the companion
                                    // picker, and any other position the counter dialog.
                                    when (which) {
                                        0 -> {
                                            val intent = Intent(activity, AddEquipmentActivity::class.java)
                                            startActivityForResult(intent, equipmentRequestCode)
                                        }
                                        1 -> {
                                            val intent = Intent(activity, AddCompanionActivity::class.java)
                                            // The companion picker receives the player's key under
                                            // the extra name it defines.
                                            intent.putExtra(AddCompanionActivity.paramName, player.key)
                                            startActivityForResult(intent, companionRequestCode)
                                        }
                                        else -> {
                                            showAddCounterDialog()
                                        }
                                    }
                                }

                            }).show()
                }

            })
            val homeContainer = view.findViewById(ViewIds.home_container) as CoordinatorLayout
            homeContainer.addView(fab)
            this.homeContainer = view.findViewById(ViewIds.home_container) as CoordinatorLayout

        } else {
            pager = view.findViewById(ViewIds.pager) as ViewPager
            // The adapter uses the activity's fragment manager, not this fragment's child manager.
            pagerAdapter = SheetPagerAdapter(activity.supportFragmentManager)
            pager?.adapter = pagerAdapter
            pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(position: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Each page change reports the matching drawer id to the activity; positions
                // outside 1 to 4 report drawer_home.
                override fun onPageSelected(position: Int) {
                    Log.i(HomeFragment.tag, "Page changed")
                    (activity as NavListener).onAmountSet(when (position) {
                        1 -> ViewIds.drawer_weapons
                        2 -> ViewIds.drawer_skills
                        3 -> ViewIds.drawer_spells
                        4 -> ViewIds.drawer_background
                        else -> ViewIds.drawer_home
                    })
                }

            })
        }


        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val tag = "SkillsAndAbilitiesFragment"
        /**
         * onActivityResult checks these codes before the other fragments' codes, so a matching
         * code from elsewhere would be taken by these branches first.
         */
        @JvmStatic val equipmentRequestCode = 1
        @JvmStatic val companionRequestCode = 4
        @JvmStatic val lastRequestCode = 5
    }
}
