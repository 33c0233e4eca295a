/*
 * Binds a list of Trait objects to feature_row rows for NewBackgroundTraitsFragment and handles
 * deleting them. Each bind attaches a TraitLongClickListener that holds the row's trait and
 * holder, and a long press opens a yes/no dialog. Yes runs a Realm transaction on the host
 * activity's Realm that removes the trait from the fragment's background, notifies the removal and
 * reloads the adapter from background.traits. No rebinds the row. The displayed list is replaced
 * only through updateTraits.
 */
package io.vokal.d20.core.fragment

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Realm
import io.vokal.d20.core.R
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.model.Trait

class TraitsAdapter(val fragment: NewBackgroundTraitsFragment,
                    traits: List<Trait>) : RecyclerView.Adapter<TraitViewHolder>() {

    /**
     * Read by onBindViewHolder and getItemCount; replaced wholesale by updateTraits and never
     * edited here.
     */
    private var traits: List<Trait>

    init {
        this.traits = traits
    }

    class TraitLongClickListener(private val adapter: TraitsAdapter,
                                 private val trait: Trait,
                                 private val holder: TraitViewHolder)
        : View.OnLongClickListener {
        /**
         * Builds the confirmation dialog on each press; returning true consumes the long press so
         * no ordinary click follows it.
         */
        override fun onLongClick(view: View?): Boolean {
            val dialogView = LayoutInflater.from(adapter.fragment.activity)
                    .inflate(R.layout.text_dialog, null, false)
            (dialogView.findViewById<View>(R.id.dialog_title_text) as TextView).text =
                    adapter.fragment.getString(R.string.confirm)
            (dialogView.findViewById<View>(R.id.dialog_text) as TextView).text =
                    adapter.fragment.getString(R.string.confirm_delete_trait)
            MaterialDialog.Builder(adapter.fragment.activity)
                    .customView(dialogView, false)
                    .positiveText(R.string.yes)
                    .onPositive(DeleteConfirmCallback(this))
                    .negativeText(R.string.no)
                    .onNegative(DeleteCancelCallback(this))
                    .show()
            return true
        }

        class DeleteConfirmCallback(private val parentListener: TraitLongClickListener)
            : MaterialDialog.SingleButtonCallback {
            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                // The host activity must implement RealmHolder, or the cast throws; the removal
                // runs inside that Realm's executeTransaction.
                val realmActivity =
                        parentListener.adapter.fragment.activity as RealmHolder
                realmActivity.realm.executeTransaction(DeleteTraitTransaction(this, dialog))
            }

            class DeleteTraitTransaction(private val outerCallback: DeleteConfirmCallback,
                                         private val dialog: MaterialDialog) : Realm.Transaction {
                override fun execute(realm: Realm?) {
                    with(outerCallback.parentListener) {
                        val fragment = adapter.fragment
                        fragment.background.traits.remove(trait)
                        // Notifies the single removal first, then reloads from background.traits
                        // so the adapter shows the list just edited.
                        NewBackgroundTraitsFragment.getAdapterFor(fragment)
                                .notifyTraitRemoved(holder.adapterPosition)
                        NewBackgroundTraitsFragment.getAdapterFor(fragment)
                                .updateTraits(fragment.background.traits)
                    }
                    // The dialog is dismissed inside the transaction, after the list has been
                    // updated.
                    dialog.dismiss()
                }
            }
        }

        class DeleteCancelCallback(private val parentListener: TraitLongClickListener)
            : MaterialDialog.SingleButtonCallback {
            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                // Rebinds the pressed row at its current position; nothing is removed.
                NewBackgroundTraitsFragment.getAdapterFor(parentListener.adapter.fragment)
                        .notifyItemChanged(parentListener.holder.adapterPosition)
                dialog.dismiss()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TraitViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.feature_row, parent, false)
        return TraitViewHolder(this, view)
    }

    fun notifyTraitRemoved(position: Int) {
        notifyItemRemoved(position)
        // Also rebinds the rows from position onward, passing the list's full size as the count.
        notifyItemRangeChanged(position, traits.size)
    }

    override fun onBindViewHolder(holder: TraitViewHolder, position: Int) {
        val trait = traits.get(position)
        holder.titleView.text = trait.name
        holder.descriptionView.text = trait.description
        holder.setKey(trait.key)
        holder.setTrait(trait)
        // A new listener is attached on every bind, so a recycled row deletes the trait it
        // currently shows.
        holder.itemView.setOnLongClickListener(TraitLongClickListener(this, trait, holder))
    }

    fun updateTraits(newTraits: List<Trait>) {
        this.traits = newTraits
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = traits.size
}
