/*
 * Shows a player's equipment, counters, companions and money as one sectioned RecyclerView list,
 * and lets the user add to it. The host activity supplies the Realm and the Player. onCreateView
 * builds the flat list with buildItemList and hands it to an ItemListAdapter. Most later changes
 * rebuild the whole list and pass it to setItems. New items and companions come back from child
 * activities through onActivityResult and are copied into the player inside a Realm transaction,
 * while counters come from a dialog. The companion object holds the request codes and the
 * view-type and header numbers that route results and label rows.
 */
package io.vokal.d20.core.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Realm
import io.realm.RealmResults
import io.vokal.d20.core.IntegerResources
import io.vokal.d20.core.ColorResources
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.activity.AddCompanionActivity
import io.vokal.d20.core.activity.AddEquipmentActivity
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

class AttackFragment : Fragment() {

  /**
   * Lazily cast from the host activity, so the activity must implement RealmHolder. The first read
   * fixes the instance for this fragment object.
   */
  val realm: Realm by lazy { (activity as RealmHolder).realm }

  /**
   * Lazily cast from the host activity, which must implement PlayerHolder; every query and add
   * below goes through this one Player.
   */
  private val player: Player by lazy { (activity as PlayerHolder).player }

  private var mLayoutManager: RecyclerView.LayoutManager by Delegates.notNull()
  /**
   * Assigned in onCreateView. Delegates.notNull throws IllegalStateException on any read before
   * that, so showAddCounterDialog and onActivityResult need the view to exist.
   */
  private var mAdapter: ItemListAdapter by Delegates.notNull()
  /**
   * The CoordinatorLayout that anchors the Snackbars shown after an add.
   */
  private var itemsContainer: View by Delegates.notNull()

  // The list adapter, read by the row holders; no row is selected, so removing at selectedPosition only rebinds.
  val adapter: ItemListAdapter
    get() = mAdapter
  /**
   * -1 means no row. This class never assigns it, so any change comes from outside through the
   * public setter.
   */
  var selectedPosition = -1
  fun getPosition() = selectedPosition

  /**
   * The positive button reads the custom view through addCounter, then rebuilds the list so the
   * new counter shows under its header. Cancel does nothing.
   */
  fun showAddCounterDialog() {
    val customView = LayoutInflater.from(activity).inflate(LayoutIds.new_counter_dialog, null, false)
    customView.findViewById<TextView>(ViewIds.dialog_title_text).setText(getString(StringResourceIds.add_counter_title))
    MaterialDialog.Builder(activity).customView(customView, false).positiveText(StringResourceIds.add).negativeText(StringResourceIds.cancel).onPositive(MaterialDialog.SingleButtonCallback { materialDialog, dialogAction ->
      run {
        val view = materialDialog.customView
        // The dialog's customView is nullable, so the add runs only when it exists.
        view?.run {
          addCounter(view)
          mAdapter.setItems(buildItemList())
        }
      }
    }).build().show()
  }

  private fun addCounter(view: View) {
    val name = view.findViewById<EditText>(ViewIds.counter_name).getText().toString()
    val quantity = view.findViewById<QuantityPicker>(ViewIds.counter_quantity).getQuantity()
    // The key is the name plus the current millisecond, so two counters with the same name get
    // distinct keys unless they are made within one millisecond. For the name Rage at 1000 ms, the
    // key is Rage:1000.
    val counter = Counter(name + ":" + System.currentTimeMillis(), name, quantity)
    // A managed Realm list can only be changed in a write transaction, so the add runs inside
    // executeTransaction.
    realm.executeTransaction {
      player.getCounters().add(counter)
    }
  }

  /**
   * Flattens everything into one list of mixed row objects. Each non-empty group adds a
   * SectionHeader followed by its entries, in the order weapons, armor, misc, ammo, counters,
   * companions. Money always comes last as its header plus five coin values, so the list never has
   * fewer than six entries. Example: two weapons and one misc item give the weapons header, w1,
   * w2, the misc header, m1, the money header, then cp, sp, ep, gp and pp, eleven entries.
   */
  fun buildItemList(): ArrayList<Any> {

    val outList: ArrayList<Any> = ArrayList<Any>()

    val weaponsList = weaponItems

    if (weaponsList.size > 0) {
      outList.add(SectionHeader(weaponsHeader))
      for (item in weaponsList) {
        outList.add(item)
      }
    }

    val armorList = armorItems

    if (armorList.size > 0) {
      outList.add(SectionHeader(armorHeader))
      for (item in armorList) {
        outList.add(item)
      }
    }

    val miscList = miscItems

    if (miscList.size > 0) {
      outList.add(SectionHeader(miscHeader))
      for (item in miscList) {
        outList.add(item)
      }
    }

    val ammoList = ammoItems

    if (ammoList.size > 0) {
      outList.add(SectionHeader(ammoHeader))
      for (item in ammoList) {
        outList.add(item)
      }
    }

    val counters = player.getCounters()

    if (counters.size > 0) {
      outList.add(SectionHeader(counterHeader))
      for (counter in counters) {
        outList.add(counter)
      }
    }

    val companions = player.getCompanions()

    if (companions.size > 0) {
      outList.add(SectionHeader(companionHeader))
      for (monster in companions) {
        outList.add(monster)
      }
    }

    outList.add(SectionHeader(moneyHeader))
    outList.add(player.getMoney().getCp())
    outList.add(player.getMoney().getSp())
    outList.add(player.getMoney().getEp())
    outList.add(player.getMoney().getGp())
    outList.add(player.getMoney().getPp())

    return outList
  }

  /**
   * Each of these getters runs a fresh query on every read. Armor matches type S, LA, MA or HA.
   */
  val armorItems: RealmResults<Item>
    get() = player.getItems().where().equalTo("type", "S").or().equalTo("type", "LA").or().equalTo("type", "MA").or().equalTo("type", "HA").findAll()

  val weaponItems: RealmResults<Item>
    get() = player.getItems().where().equalTo("type", "M").or().equalTo("type", "R").findAll()

  /**
   * Misc excludes all seven codes used by the armor, weapon and ammo queries, so the four item
   * groups never overlap and an item with any other type string shows as misc.
   */
  val miscItems: RealmResults<Item>
    get() = player.getItems().where().notEqualTo("type", "S").notEqualTo("type", "LA").notEqualTo("type", "MA").notEqualTo("type", "HA").notEqualTo("type", "M").notEqualTo("type", "R").notEqualTo("type", "A").findAll()

  val ammoItems: RealmResults<Item>
    get() = player.getItems().where().equalTo("type", "A").findAll()

  override fun onActivityResult(requestCode: Int, resultCode: Int, returnIntent: Intent?) {
    super.onActivityResult(requestCode, resultCode, returnIntent)
    // Results are routed by request code and acted on only for RESULT_OK, so a cancelled child
    // activity changes nothing.
    if (requestCode == addEquipmentRequest && resultCode == Activity.RESULT_OK) {
      val itemId = returnIntent?.getStringExtra("ItemId")
      val myRealm = (activity as RealmHolder).realm
      myRealm.executeTransaction {
        val itemQuery = myRealm.where(Item::class.java)
        // The child returns the catalog entry's name, and the entry is looked up by its name
        // field.
        val item = itemQuery.equalTo("name", itemId).findFirst() as Item
        // copyFromRealm gives a detached copy, so the new keys and owned flag set below leave the
        // catalog object untouched. copyToRealm then stores the copy as a new managed object.
        val copyItem = myRealm.copyFromRealm(item)
        // Keys are nanoTime plus the name, so repeated adds of the same item yield separate
        // objects. Each modifier is rekeyed the same way so its key is unique too.
        copyItem.setKey(System.nanoTime().toString() + ":" + item.name)
        copyItem.owned = true
        for (mod in copyItem.modifiers) {
          mod.key = System.nanoTime().toString() + ":" + mod.name
        }
        player.getItems().add(myRealm.copyToRealm(copyItem))
        // Rebuilt inside the transaction so the new item appears at once. A long Snackbar then
        // confirms it, with an okay action that dismisses it.
        mAdapter.setItems(buildItemList())
        val snackbar = Snackbar.make(itemsContainer, StringResourceIds.item_added, Snackbar.LENGTH_LONG)
        snackbar.setAction(StringResourceIds.okay, {
          snackbar.dismiss()
        }).setActionTextColor(ConfigUtils.getColorCompat(activity, ColorResources.primary)).show()
      }
    } else if (requestCode == addCompanionRequest && resultCode == Activity.RESULT_OK) {
      val monsterId = returnIntent?.getStringExtra("MonsterId")
      val myRealm = (activity as RealmHolder).realm
      myRealm.executeTransaction {
        val monsterQuery = myRealm.where(Monster::class.java)
        val monster = monsterQuery.equalTo("name", monsterId).findFirst() as Monster
        // Same copy-and-rekey steps as for items, applied to the monster and to each entry in its
        // traits, actions, legendary and reactions lists, so none of their keys clash with the
        // catalog monster.
        val copyMonster = myRealm.copyFromRealm(monster)
        copyMonster.key = System.nanoTime().toString() + ":" + monster.name
        for (trait in copyMonster.traits) {
          trait.key = System.nanoTime().toString() + ":" + trait.name
        }
        for (action in copyMonster.actions) {
          action.key = System.nanoTime().toString() + ":" + action.name
        }
        for (legendary in copyMonster.legendary) {
          legendary.key = System.nanoTime().toString() + ":" + legendary.name
        }
        for (reaction in copyMonster.reactions) {
          reaction.key = System.nanoTime().toString() + ":" + reaction.name
        }
        player.getCompanions().add(myRealm.copyToRealm(copyMonster))
        mAdapter.setItems(buildItemList())
        val snackbar = Snackbar.make(itemsContainer, StringResourceIds.item_added, Snackbar.LENGTH_LONG)
        snackbar.setAction(StringResourceIds.okay, {
          snackbar.dismiss()
        }).setActionTextColor(ConfigUtils.getColorCompat(activity, ColorResources.primary)).show()
      }
    } else if ((requestCode == editItemRequest || requestCode == editCompanionRequest) && resultCode == Activity.RESULT_OK) {
      // After an edit, a tablet host that implements PlayerRefresh refreshes the whole activity;
      // otherwise only this list is rebuilt.
      if (activity is PlayerRefresh && ConfigUtils.isTablet(activity)) {
        (activity as PlayerRefresh).refresh()
      } else {
        mAdapter.setItems(buildItemList())
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(LayoutIds.weapons, container, false)
    val weaponView = view.findViewById<RecyclerView>(ViewIds.weapon_view)
    this.itemsContainer = view.findViewById<CoordinatorLayout>(ViewIds.items_container)

    weaponView.setHasFixedSize(true)
    mLayoutManager = LinearLayoutManager(activity)
    weaponView.layoutManager = mLayoutManager
    // The list is built before the adapter is made. mAdapter is assigned here, and that assignment
    // is what makes the notNull field readable for later calls.
    val items = buildItemList()
    mAdapter = ItemListAdapter(this, items, player)
    weaponView.adapter = mAdapter
    // On tablets the add button is hidden with INVISIBLE, though its click listener is still set
    // below.
    if (ConfigUtils.isTablet(activity)) {
      view.findViewById<FloatingActionButton>(ViewIds.add_equipment).visibility = View.INVISIBLE
    }
    view.findViewById<FloatingActionButton>(ViewIds.add_equipment).setOnClickListener { MaterialDialog.Builder(activity).title(StringResourceIds.choose).items(IntegerResources.equipment_options).itemsCallback(MaterialDialog.ListCallback { dialogInterface, itemView, which, charSequence ->
      run {
        // The index which picks the branch. 0 adds equipment, 1 adds a companion, and any other value
        // opens the counter dialog.
        if (which == 0) {
          val addEquipmentIntent = Intent(activity, AddEquipmentActivity::class.java)
          startActivityForResult(addEquipmentIntent, addEquipmentRequest)
        } else if (which == 1) {
          val addCompanionIntent = Intent(activity, AddCompanionActivity::class.java)
          // The player's key goes to AddCompanionActivity as an extra; the equipment intent
          // carries none.
          addCompanionIntent.putExtra(AddCompanionActivity.EXTRA_PLAYER_KEY, player.key)
          startActivityForResult(addCompanionIntent, addCompanionRequest)
        } else {
          showAddCounterDialog()
        }
      }
    }).show() }
    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    private val TAG = "AttackFragment"
    /**
     * Gives code outside the class access to the private adapter. It throws if the fragment's view
     * was never created.
     */
    fun adapterOf(fragment: AttackFragment) = fragment.mAdapter

    // Row view types, which the row holders also keep as their mode.
    fun itemType() = ITEM_VIEW_TYPE
    fun weaponItemType() = WEAPON_VIEW_TYPE
    fun ammoType() = AMMO_VIEW_TYPE
    fun monsterType() = COMPANION_VIEW_TYPE
    fun moneyType() = MONEY_VIEW_TYPE
    /**
     * Mode values are the same numbers as the view types, so a holder's mode can be compared
     * directly with a row's view type.
     */
    fun modeItem() = itemType()
    fun modeWeapon() = weaponItemType()
    fun modeAddAmmo() = ammoType()
    fun modeCompanion() = monsterType()
    fun modeMoney() = moneyType()
    /**
     * requestItemDetails and requestMoney both return EDIT_ITEM_REQUEST, so results from both land
     * in the edit branch of onActivityResult.
     */
    fun requestItemDetails() = EDIT_ITEM_REQUEST
    fun requestMoney() = EDIT_ITEM_REQUEST
    fun weaponHeaderType() = HEADER_WEAPONS
    fun armorHeaderType() = HEADER_ARMOR
    fun miscHeaderType() = HEADER_MISC
    fun ammoHeaderType() = HEADER_AMMO
    fun moneyHeaderType() = HEADER_MONEY
    fun companionHeaderType() = HEADER_COMPANION
    fun counterHeaderType() = HEADER_COUNTER
    val logTag: String
      get() = TAG

    // Request codes for activities started for a result
    val addEquipmentRequest: Int
      get() = ADD_EQUIPMENT_REQUEST
    val editItemRequest: Int
      get() = EDIT_ITEM_REQUEST
    val editCompanionRequest: Int
      get() = EDIT_COMPANION_REQUEST
    val addCompanionRequest: Int
      get() = ADD_COMPANION_REQUEST

    val itemViewType: Int
      get() = ITEM_VIEW_TYPE
    val weaponViewType: Int
      get() = WEAPON_VIEW_TYPE
    val ammoViewType: Int
      get() = AMMO_VIEW_TYPE
    val companionViewType: Int
      get() = COMPANION_VIEW_TYPE
    val moneyViewType: Int
      get() = MONEY_VIEW_TYPE

    val weaponsHeader: Int
      get() = HEADER_WEAPONS
    val armorHeader: Int
      get() = HEADER_ARMOR
    val miscHeader: Int
      get() = HEADER_MISC
    val ammoHeader: Int
      get() = HEADER_AMMO
    val moneyHeader: Int
      get() = HEADER_MONEY
    val companionHeader: Int
      get() = HEADER_COMPANION
    val counterHeader: Int
      get() = HEADER_COUNTER

    /**
     * Request codes 1 to 4 are distinct so onActivityResult can tell the four child activities
     * apart.
     */
    private val ADD_EQUIPMENT_REQUEST = 1
    private val EDIT_ITEM_REQUEST = 2
    private val EDIT_COMPANION_REQUEST = 3
    private val ADD_COMPANION_REQUEST = 4

    /**
     * View types 0 to 4 and headers 5 to 11 share no value, so a single int tells every row kind
     * apart.
     */
    private val ITEM_VIEW_TYPE = 0
    private val WEAPON_VIEW_TYPE = 1
    private val AMMO_VIEW_TYPE = 2
    private val COMPANION_VIEW_TYPE = 3
    private val MONEY_VIEW_TYPE = 4

    private val HEADER_WEAPONS = 5
    private val HEADER_ARMOR = 6
    private val HEADER_MISC = 7
    private val HEADER_AMMO = 8
    private val HEADER_MONEY = 9
    private val HEADER_COMPANION = 10
    private val HEADER_COUNTER = 11
  }
}

/** A section header row in the equipment list; type is its header view type. */
class SectionHeader(val type: Int)
