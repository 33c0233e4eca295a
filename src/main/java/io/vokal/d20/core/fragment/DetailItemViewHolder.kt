/*
 * Base for long-pressable detail rows that offer an edit-or-delete menu for one entry of type T. A
 * long press shows a list dialog built from the menuRes array; picking an entry calls editItem or
 * goes through confirmDelete, which shows a yes/no text dialog whose message is confirmMessageRes.
 * Only yes reaches deleteItem, so subclasses supply just the edit and delete work while the dialog
 * flow stays here.
 */
package io.vokal.d20.core.fragment

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import kotlin.properties.Delegates

/**
 * menuRes is an array resource listing the menu entries and confirmMessageRes a string resource
 * for the delete prompt.
 */
abstract class DetailItemViewHolder<T : Any>(
        val detailsAdapter: DetailsAdapter,
        val menuRes: Int,
        val confirmMessageRes: Int,
        v: View) : RecyclerView.ViewHolder(v) {
    val title: TextView
    val description: TextView
    /**
     * Must be assigned by the binding code before the row is long-pressed; the menu callback reads
     * it at selection time, and reading it unset throws IllegalStateException.
     */
    var item: T by Delegates.notNull()
    var label = ""
    // The row's views and the shown entry's key, as DetailsAdapter binds them.
    val titleView: TextView get() = title
    val descriptionView: TextView get() = description
    var key = ""
    init {
        title = v.findViewById(ViewIds.feature_title) as TextView
        description = v.findViewById(ViewIds.feature_description) as TextView
        v.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                MaterialDialog.Builder(detailsAdapter.fragment.activity)
                        .title(StringResourceIds.choose)
                        .items(menuRes)
                        .itemsCallback(object : MaterialDialog.ListCallback {
                            override fun onSelection(dialog: MaterialDialog?, view: View?, position: Int, sequence: CharSequence?) {
                                // The first menu entry edits the item, any other asks to delete it.
                                when (position) {
                                    0 -> editItem(item)
                                    else -> confirmDelete(item)
                                }
                            }
                        })
                        .show()

                return true
            }
        })
    }

    /**
     * Reached only through menu position 0.
     */
    abstract fun editItem(item: T)

    /**
     * Reached only from the yes button of the confirmation dialog, so implementations can delete
     * without asking again.
     */
    abstract fun deleteItem(item: T)

    /**
     * The parameter shadows the item field, so the yes handler deletes the entry chosen from the
     * menu even if the field is rebound while the dialog is open.
     */
    fun confirmDelete(item: T) {
        val dialogView = LayoutInflater
                .from(detailsAdapter.fragment.activity)
                .inflate(io.vokal.d20.core.LayoutIds.text_dialog, null, false)

        (dialogView.findViewById(ViewIds.dialog_title_text) as TextView)
                .setText(detailsAdapter.fragment.getString(io.vokal.d20.core.StringResourceIds.confirm))
        (dialogView.findViewById(ViewIds.dialog_text) as TextView)
                .setText(detailsAdapter.fragment.getString(confirmMessageRes))

        MaterialDialog.Builder(detailsAdapter.fragment.activity)
                .customView(dialogView, false)
                .positiveText(StringResourceIds.yes)
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        deleteItem(item)
                        dialog.dismiss()
                    }

                })
                .negativeText(StringResourceIds.no)
                .onNegative(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        // Nothing is deleted; the row at its current adapterPosition is just
                        // rebound.
                        adapterOf(detailsAdapter.fragment).notifyItemChanged(adapterPosition)
                        dialog.dismiss()
                    }

                })
                .show()
    }
}
