/*
 * Builds the skills and abilities screen. On tablets it also adds a button that opens
 * AddEquipmentActivity. When an item is returned with RESULT_OK, a Realm transaction copies it
 * into the player's items, asks the host to refresh, and shows a snackbar. OK results for the
 * ability score, status and combat score request codes only trigger a refresh. The host activity
 * must implement RealmHolder, PlayerHolder and PlayerRefresh, because each of these casts is made
 * without a check.
 */
package io.vokal.d20.core.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.realm.Realm
import io.vokal.d20.core.ColorResources
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.activity.AddEquipmentActivity
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.model.Item
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.PlayerRefresh
import io.vokal.d20.core.model.RealmHolder
import kotlin.properties.Delegates

class SkillsAndAbilitiesFragment : Fragment() {
  // Only assigned on tablets, where the add-equipment button is shown
  private var homeContainer: View by Delegates.notNull()

  companion object {
    val TAG = "SkillsAndAbilitiesFragment"
    // The first branch of onActivityResult tests this code first, so it wins over any of the other
    // request codes that share its value.
    val requestCode = 1
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A cancelled or failed add does nothing.
    if (requestCode == SkillsAndAbilitiesFragment.requestCode && resultCode == Activity.RESULT_OK) {
      val realm = (activity as RealmHolder).realm
      realm.executeTransaction(SkillsAndAbilitiesFragment.ItemAddTransaction(this, realm, data))
    } else if (requestCode == AbilityScoresFragment.requestCode || requestCode == PlayerStatusFragment.statusCode || requestCode == CombatScoresFragment.combatScoresCode) {
      if (resultCode == Activity.RESULT_OK) {
        (activity as PlayerRefresh).refresh()
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val root = inflater.inflate(LayoutIds.frag_root, container, false)

    if (ConfigUtils.isTablet(activity)) {
      // The container is passed only so the button gets its layout params; it is attached by the
      // addView call below.
      val addEquipment = inflater.inflate(LayoutIds.home_fab, root.findViewById(ViewIds.home_container) as CoordinatorLayout?, false)
      addEquipment.setOnClickListener {
        val intent = Intent(activity, AddEquipmentActivity::class.java)
        startActivityForResult(intent, requestCode)
      }
      (root.findViewById(ViewIds.home_container) as CoordinatorLayout).addView(addEquipment)
      // The snackbar in ItemAddTransaction is anchored here, so adding an item relies on this
      // tablet branch having run.
      homeContainer = (root.findViewById(ViewIds.home_container) as CoordinatorLayout)
    }

    return root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  internal class ItemAddTransaction(private val fragment: SkillsAndAbilitiesFragment, private val realm: Realm, private val data: Intent?) : Realm.Transaction {
    override fun execute(transactionRealm: Realm) {
      // Finds the template by its name, using the "ItemId" extra from the returned intent.
      val item = realm.where(Item::class.java).equalTo("name", data?.getStringExtra("ItemId")).findFirst()
      val player = (fragment.activity as PlayerHolder).player
      val itemClone = realm.copyFromRealm(item)
      // Putting nanoTime before the name gives each added copy its own key, e.g. "123456789:Rope",
      // so the same item can be added more than once.
      itemClone.key = (System.nanoTime().toString() + ":" + item.name)
      itemClone.owned = true
      // copyToRealm stores the clone as a new managed object before it is appended to the player's
      // list.
      player.items.add(realm.copyToRealm(itemClone))

      (fragment.activity as PlayerRefresh).refresh()

      val snack = Snackbar.make(fragment.homeContainer, StringResourceIds.item_added, Snackbar.LENGTH_LONG)
      with(snack) {
        // The action only dismisses this snackbar.
        setAction(StringResourceIds.okay) { this.dismiss() }
        setActionTextColor(ConfigUtils.getColorCompat(fragment.activity, ColorResources.primary))
        show()
      }
    }
  }
}
