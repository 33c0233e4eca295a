/*
 * Handles taps on rows of the attack screen's item list, acting on the row's Item or, when one is
 * set, its Counter, according to the row's mode. Weapon and item rows either edit a counter's
 * quantity in a dialog or open item details for a result. Add-ammo rows set the item's quantity,
 * and money rows open the money picker. A long press in any mode except money asks before
 * deleting. The nested dialog callbacks write through Realm transactions and then update the
 * fragment's adapter, so item, counter and mode must be set before the row can be tapped.
 */
package io.vokal.d20.core.fragment

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Realm
import io.vokal.d20.core.R
import io.vokal.d20.core.activity.ItemDetailsActivity
import io.vokal.d20.core.activity.MoneyPickerActivity
import io.vokal.d20.core.model.Counter
import io.vokal.d20.core.model.Item
import io.vokal.d20.core.model.PlayerRefresh
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.widget.QuantityPicker
import kotlin.properties.Delegates

class ItemViewHolder(val adapter: ItemListAdapter, v: View
) : RecyclerView.ViewHolder(v), View.OnClickListener,
        View.OnLongClickListener {

    val valueText = itemView.findViewById(R.id.value) as TextView
    val valueRow = itemView.findViewById(R.id.value_row) as RelativeLayout
    val bonusText = itemView.findViewById(R.id.bonus) as TextView
    val bonusRow = itemView.findViewById(R.id.bonus_row) as RelativeLayout
    val itemNameText = itemView.findViewById(R.id.item_name) as TextView
    val nameRow = itemView.findViewById(R.id.name_row) as RelativeLayout

    /**
     * Compared with the AttackFragment mode values in onClick. The default 0 only selects a branch
     * if one of those values is 0; otherwise a tap does nothing.
     */
    var mode = 0

    /**
     * Reading item before it is assigned throws IllegalStateException, so the click paths that use
     * it need the binder to have set it first.
     */
    var item: Item by Delegates.notNull()

    /**
     * When non-null, the row stands for a counter rather than an item: a tap edits its quantity,
     * and deletion matches it by name.
     */
    var counter: Counter? = null

    init {
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    override fun onClick(v: View) {
        // Weapon and item modes share one branch: rows with a counter get the quantity editor,
        // while plain item rows open the item details screen.
        if (mode == AttackFragment.modeWeapon() || mode == AttackFragment.modeItem()) {
            if (counter != null) {

                // The same ammo_picker layout serves the counter-edit and add-ammo dialogs; only
                // the title, name and starting quantity differ.
                val dialogView = LayoutInflater.from(adapter.attackFragment.context).inflate(
                        R.layout.ammo_picker, null, false)
                val dialogTitleText = dialogView.findViewById(
                        R.id.dialog_title_text) as TextView
                dialogTitleText.text = adapter.attackFragment.getString(
                        R.string.edit_counter_title)

                val ammoNameText = dialogView.findViewById(R.id.ammo_name) as TextView
                ammoNameText.text = counter?.name

                val ammoPicker = dialogView.findViewById(R.id.ammo_picker) as QuantityPicker
                // counter is a mutable property, so the null check above cannot smart-cast it. The
                // !! asserts that it is non-null and throws if it is not.
                ammoPicker.quantity = counter?.quantity!!

                MaterialDialog.Builder(adapter.attackFragment.context).customView(
                        dialogView, false).positiveText(R.string.done).onPositive(
                        AmmoEditDialogCallback(this, ammoPicker)).show()
            } else {
                val itemDetailsIntent = Intent(adapter.attackFragment.activity,
                        ItemDetailsActivity::class.java)
                // Only the item and player keys go into the intent. Because the fragment starts it
                // for a result, the result comes back to the fragment under requestItemDetails.
                itemDetailsIntent.putExtra(ItemDetailsActivity.keyItem(), item.key)
                itemDetailsIntent.putExtra(ItemDetailsActivity.keyPlayer(),
                        adapter.player.key)
                adapter.attackFragment.startActivityForResult(
                        itemDetailsIntent, AttackFragment.requestItemDetails())
            }
        } else if (mode == AttackFragment.modeAddAmmo()) {
            val dialogView = LayoutInflater.from(adapter.attackFragment.context).inflate(
                    R.layout.ammo_picker, null, false)
            val dialogTitleText = dialogView.findViewById(
                    R.id.dialog_title_text) as TextView
            dialogTitleText.text = adapter.attackFragment.getString(
                    R.string.add_ammo)

            val ammoNameText = dialogView.findViewById(R.id.ammo_name) as TextView
            ammoNameText.text = item.name

            val ammoPicker = dialogView.findViewById(R.id.ammo_picker) as QuantityPicker
            // The picker starts at the item's current quantity. The callback stores the picked
            // value in its place rather than adding it to the old one.
            ammoPicker.quantity = item.quantity

            MaterialDialog.Builder(adapter.attackFragment.context).customView(
                    dialogView, false).positiveText(R.string.done).onPositive(
                    AmmoAddDialogCallback(this, ammoPicker)).show()
        } else if (mode == AttackFragment.modeMoney()) {
            val moneyIntent = Intent(adapter.attackFragment.activity,
                    MoneyPickerActivity::class.java)
            moneyIntent.putExtra(MoneyPickerActivity.keyPlayer(), adapter.player.key)
            adapter.attackFragment.startActivityForResult(
                    moneyIntent, AttackFragment.requestMoney())
        }
    }

    override fun onLongClick(v: View): Boolean {
        if (mode != AttackFragment.modeMoney()) {
            val dialogView = LayoutInflater.from(adapter.attackFragment.activity).inflate(
                    R.layout.text_dialog, null, false)
            val titleText = dialogView.findViewById(R.id.dialog_title_text) as TextView
            titleText.text = adapter.attackFragment.getString(R.string.confirm)
            val messageText = dialogView.findViewById(R.id.dialog_text) as TextView
            messageText.text = adapter.attackFragment.getString(
                    R.string.confirm_delete_item)
            MaterialDialog.Builder(adapter.attackFragment.activity).customView(
                    dialogView, false).positiveText(R.string.yes).onPositive(
                    ItemDeleteDialogCallback(this)).negativeText(
                    R.string.no).onNegative(ItemCancelDialogCallback(this)).show()
        }
        // Returning true consumes the long press, even in money mode, so the click listener does
        // not also fire.
        return true
    }

    /**
     * Deletes the entry shown in this row inside one Realm transaction, matching a counter by the
     * displayed name and an item by its key.
     */
    class ItemDeleteDialogCallback(private val itemViewHolder: ItemViewHolder
    ) : MaterialDialog.SingleButtonCallback {
        /**
         * executeTransaction runs the block at once and commits it. If the block throws, the write
         * is cancelled and the exception propagates, so dismiss is never reached.
         */
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            (itemViewHolder.adapter.attackFragment.activity as RealmHolder).realm.executeTransaction(Realm.Transaction {
                // Remove the first entry that matches this row
                if (itemViewHolder.counter != null) {
                    val counters = itemViewHolder.adapter.player.counters
                    for (counter in counters) {
                        // Counters are matched by the text shown in the row. With two counters of
                        // the same name, the first one in the list is removed.
                        if (counter.name == itemViewHolder.itemNameText.text.toString()) {
                            counters.remove(counter)
                            // Stopping right after the removal deletes at most one entry, and the
                            // loop never steps through the list it just changed.
                            break
                        }
                    }
                } else {
                    val items = itemViewHolder.adapter.player.items
                    for (item in items) {
                        if (item.key == itemViewHolder.item.key) {
                            items.remove(item)
                            break
                        }
                    }
                }
                // The row leaves the fragment adapter at this holder's position, inside the same
                // transaction as the data change.
                itemViewHolder.adapter.attackFragment.adapter.removeItem(itemViewHolder.adapterPosition)
                val refreshActivity = itemViewHolder.adapter.attackFragment.activity
                // On a tablet whose activity implements PlayerRefresh, the activity refreshes.
                // Otherwise the adapter also removes the entry at the fragment's selectedPosition.
                if (refreshActivity is PlayerRefresh && ConfigUtils.isTablet(refreshActivity)) {
                    refreshActivity.refresh()
                } else {
                    itemViewHolder.adapter.attackFragment.adapter.removeItem(
                            itemViewHolder.adapter.attackFragment.selectedPosition)
                }
            })
            dialog.dismiss()

        }
    }

    class ItemCancelDialogCallback(private val itemViewHolder: ItemViewHolder
    ) : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            // Declining rebinds this row at its current position before the dialog closes.
            itemViewHolder.adapter.attackFragment.adapter.notifyItemChanged(
                    itemViewHolder.adapterPosition)
            dialog.dismiss()
        }
    }

    class AmmoEditDialogCallback(private val itemViewHolder: ItemViewHolder,
                                 val ammoPicker: QuantityPicker
    ) : MaterialDialog.SingleButtonCallback {
        override fun onClick(materialDialog: MaterialDialog, dialogAction: DialogAction) {
            // Writes through the fragment's own Realm, not the activity's RealmHolder. Because of
            // the safe call, a null counter leaves the data unchanged, but the removal at
            // selectedPosition still runs.
            itemViewHolder.adapter.attackFragment.realm.executeTransaction(Realm.Transaction {
                itemViewHolder.counter?.quantity = ammoPicker.quantity.toInt()
                itemViewHolder.adapter.attackFragment.adapter.removeItem(
                        itemViewHolder.adapter.attackFragment.selectedPosition)
            })
        }
    }

    class AmmoAddDialogCallback(private val itemViewHolder: ItemViewHolder,
                                private val ammoPicker: QuantityPicker
    ) : MaterialDialog.SingleButtonCallback {

        override fun onClick(materialDialog: MaterialDialog, dialogAction: DialogAction) {
            itemViewHolder.adapter.attackFragment.realm.executeTransaction(Realm.Transaction {
                // The picked value is converted with toInt and stored, and the entry at
                // selectedPosition is removed, both in one transaction.
                itemViewHolder.item.quantity = ammoPicker.quantity.toInt()
                itemViewHolder.adapter.attackFragment.adapter.removeItem(
                        itemViewHolder.adapter.attackFragment.selectedPosition)
            })
        }
    }
}
