/*
 * Binds a class-feature row of the details list and lets a long press delete that feature after a
 * yes/no confirmation. The constructor finds the title and description views and installs the
 * long-click handler, which fills an inflated text dialog and shows it with MaterialDialog. Yes
 * runs a Realm write transaction that removes the feature held in the feature field from the
 * player's class features and updates the fragment's adapter. No only rebinds the row.
 */
package io.vokal.d20.core.fragment

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Realm
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.model.ClassFeature
import io.vokal.d20.core.model.RealmHolder
import kotlin.properties.Delegates

class DetailFeatureViewHolder(val detailsAdapter: DetailsAdapter, v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Delegates.notNull throws IllegalStateException if read before assignment; init assigns both
     * views, so they are usable once construction ends.
     */
    var title: TextView by Delegates.notNull()
    var description: TextView by Delegates.notNull()
    /**
     * Set from outside after construction; the yes handler reads it when pressed, not when the
     * dialog opens.
     */
    var feature: ClassFeature? = null

    init {
        title = v.findViewById(ViewIds.feature_title) as TextView
        description = v.findViewById(ViewIds.feature_description) as TextView

        v.setOnLongClickListener(object : View.OnLongClickListener {

            override fun onLongClick(view: View?): Boolean {
                // Inflated without a parent because the dialog hosts it; its title and message
                // come from string resources.
                val dialogView = LayoutInflater
                        .from(detailsAdapter.fragment.activity)
                        .inflate(io.vokal.d20.core.LayoutIds.text_dialog, null, false)

                (dialogView.findViewById(ViewIds.dialog_title_text) as TextView)
                        .setText(detailsAdapter.fragment.getString(io.vokal.d20.core.StringResourceIds.confirm))
                (dialogView.findViewById(ViewIds.dialog_text) as TextView)
                        .setText(detailsAdapter.fragment.getString(StringResourceIds.confirm_delete_feature))

                MaterialDialog.Builder(detailsAdapter.fragment.activity)
                        .customView(dialogView, false)
                        .positiveText(StringResourceIds.yes)
                        .onPositive(object : MaterialDialog.SingleButtonCallback {
                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                (detailsAdapter.fragment.activity as RealmHolder).realm.executeTransaction(
                                        object : Realm.Transaction {
                                            override fun execute(realm: Realm?) {
                                                // The model change comes first, then the row at this
                                                // holder's current adapterPosition is removed, then
                                                // setDetails gets whatever itemsOf returns, all in
                                                // one transaction.
                                                playerOf(detailsAdapter.fragment).classFeatures.remove(feature)
                                                adapterOf(detailsAdapter.fragment).removeDetailAt(adapterPosition)
                                                adapterOf(detailsAdapter.fragment).setDetails(itemsOf(detailsAdapter.fragment))
                                            }

                                        })
                                dialog.dismiss()
                            }

                        })
                        .negativeText(StringResourceIds.no)
                        .onNegative(object : MaterialDialog.SingleButtonCallback {
                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                // The data is unchanged; this only asks the adapter to rebind this
                                // row.
                                adapterOf(detailsAdapter.fragment).notifyItemChanged(adapterPosition)
                                dialog.dismiss()
                            }

                        })
                        .show()

                // Returning true consumes the long press so it is not also handled as a plain
                // click.
                return true
            }
        })
    }
}
