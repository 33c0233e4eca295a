/*
 * Shows a race's traits as rows in a RecyclerView and lets the user delete one by long-pressing
 * it. Each bound row gets a long-click listener that opens a yes/no dialog. Confirming runs a
 * Realm transaction through the activity's realm: it removes the trait from fragment.race.traits
 * and then refreshes the adapter that TraitsFragment.adapterOf returns. Cancelling only rebinds
 * the row. The adapter's list is replaced only through setTraits, which redraws every row.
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
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.model.Trait

/**
 * traits is read by position in onBindViewHolder and sized by getItemCount, so it must hold every
 * row shown. fragment supplies the activity, strings and race that the dialogs use.
 */
internal class TraitAdapter(private val fragment: TraitsFragment, private var traits: List<Trait>) : RecyclerView.Adapter<FeatureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(LayoutIds.feature_row, parent, false)
        return FeatureViewHolder(this, row)
    }

    /**
     * Tells the view that the row at position is gone and asks the rows from there on to rebind,
     * so the positions they show stay current.
     */
    fun notifyTraitRemoved(position: Int) {
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, traits.size)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val trait = traits[position]
        holder.titleView.text = trait.name
        holder.descriptionView.text = trait.description
        holder.setKey(trait.key)
        holder.setTrait(trait)
        // A new listener is set on each bind, so it holds the trait and holder of the row's latest
        // data even after views are recycled.
        holder.itemView.setOnLongClickListener(RowLongClickListener(this, holder, trait))
    }

    fun setTraits(traits: List<Trait>) {
        this.traits = traits
        notifyDataSetChanged()
    }

    override fun getItemCount() = traits.size

    private class RowLongClickListener(private val adapter: TraitAdapter, private val holder: FeatureViewHolder, private val trait: Trait) : View.OnLongClickListener {

        override fun onLongClick(v: View?): Boolean {
            // Inflated with no parent, because the dialog places this view itself as its custom
            // view.
            val dialogView = LayoutInflater.from(adapter.fragment.activity).inflate(LayoutIds.text_dialog, null as ViewGroup?, false)
            val title = dialogView.findViewById(ViewIds.dialog_title_text) as TextView
            title.text = adapter.fragment.getString(StringResourceIds.confirm)
            val text = dialogView.findViewById(ViewIds.dialog_text) as TextView
            text.text = adapter.fragment.getString(StringResourceIds.confirm_delete_trait)
            MaterialDialog.Builder(adapter.fragment.activity).customView(dialogView, false)
                    .positiveText(StringResourceIds.yes)
                    .onPositive(DeleteConfirmListener(this))
                    .negativeText(StringResourceIds.no)
                    .onNegative(CancelDeleteListener(this))
                    .show()
            // Returning true consumes the long press, so no ordinary click follows it.
            return true
        }

        private class DeleteConfirmListener(private val longClickListener: RowLongClickListener) : MaterialDialog.SingleButtonCallback {

            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                (longClickListener.adapter.fragment.activity as RealmHolder).realm.executeTransaction(DeleteTraitTransaction(this, dialog))
            }

            private class DeleteTraitTransaction(private val callback: DeleteConfirmListener, private val dialog: MaterialDialog) : Realm.Transaction {

                override fun execute(realm: Realm?) {
                    // The removal runs inside the Realm transaction, so the trait list of
                    // fragment.race is changed and saved as one unit; if the transaction fails,
                    // nothing is removed.
                    if (callback.longClickListener.holder is FeatureViewHolder) {
                        callback.longClickListener.adapter.fragment.race.traits.remove(callback.longClickListener.trait)
                        // adapterPosition is read when the user confirms, not when the dialog
                        // opened, so it gives the row's place at that moment.
                        TraitsFragment.adapterOf(callback.longClickListener.adapter.fragment).notifyTraitRemoved(callback.longClickListener.holder.adapterPosition)
                        TraitsFragment.adapterOf(callback.longClickListener.adapter.fragment).setTraits(callback.longClickListener.adapter.fragment.race.traits)
                    }
                    dialog.dismiss()
                }
            }
        }

        private class CancelDeleteListener(private val longClickListener: RowLongClickListener) : MaterialDialog.SingleButtonCallback {
            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                // Rebinding the row at its current adapterPosition redraws it unchanged after the
                // user backs out.
                TraitsFragment.adapterOf(longClickListener.adapter.fragment).notifyItemChanged(longClickListener.holder.adapterPosition)
                dialog.dismiss()
            }

        }

    }

}
