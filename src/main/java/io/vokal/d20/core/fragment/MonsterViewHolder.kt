/*
 * Makes each monster row in the attack list open that monster's details on a tap and show a delete
 * confirmation on a long press. Only the monster's key travels in the intent, so monster must be
 * bound before the row can be tapped.
 */
package io.vokal.d20.core.fragment

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import io.vokal.d20.core.R
import io.vokal.d20.core.activity.MonsterDetailsActivity
import io.vokal.d20.core.model.Monster
import kotlin.properties.Delegates

/**
 * Holds the view for a monster in the attack item list
 */
class MonsterViewHolder(val adapter: ItemListAdapter,
                        v: View) : RecyclerView.ViewHolder(v), View.OnClickListener,
        View.OnLongClickListener {
    private val valueText = itemView.findViewById(R.id.value) as TextView
    val valueRow = itemView.findViewById(R.id.value_row) as RelativeLayout
    private val bonusText = itemView.findViewById(R.id.bonus) as TextView
    val bonusRow = itemView.findViewById(R.id.bonus_row) as RelativeLayout
    val itemNameText = itemView.findViewById(R.id.item_name) as TextView
    val nameRow = itemView.findViewById(R.id.name_row) as RelativeLayout
    /**
     * Starts in companion mode. This holder's own methods never read the mode.
     */
    var mode = AttackFragment.modeCompanion()
    /**
     * Reading monster before it is assigned throws IllegalStateException, and onClick is the first
     * place that reads it.
     */
    var monster: Monster by Delegates.notNull()

    init {
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    override fun onClick(v: View) {
        val monsterDetailsIntent = Intent(adapter.attackFragment.activity,
                MonsterDetailsActivity::class.java)
        monsterDetailsIntent.putExtra(MonsterDetailsActivity.keyMonster(), monster.key)
        // Started with startActivity rather than startActivityForResult, so no result comes back
        // to the fragment.
        adapter.attackFragment.startActivity(monsterDetailsIntent)
    }

    override fun onLongClick(v: View): Boolean {
        val dialogView = LayoutInflater.from(adapter.attackFragment.activity).inflate(
                R.layout.text_dialog, null, false)
        val titleText = dialogView.findViewById(R.id.dialog_title_text) as TextView
        titleText.text = adapter.attackFragment.getString(R.string.confirm)
        val messageText = dialogView.findViewById(R.id.dialog_text) as TextView
        messageText.text = adapter.attackFragment.getString(
                R.string.confirm_delete_item)
        // No mode check guards this dialog, unlike in ItemViewHolder, so it appears for every
        // monster row.
        MaterialDialog.Builder(adapter.attackFragment.activity).customView(dialogView, false).positiveText(
                R.string.yes).onPositive(
                DeleteCompanionListener(this)).negativeText(
                R.string.no).onNegative(
                CancelDeleteListener(this)).show()
        // Returning true consumes the long press so the tap handler does not also run.
        return true
    }
}
