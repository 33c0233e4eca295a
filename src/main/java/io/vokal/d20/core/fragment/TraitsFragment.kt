/*
 * Lists the race's traits and lets the user add new ones through a dialog with title and
 * description fields. AddTraitClickListener on the add button opens that dialog. The adapter
 * starts with a copy of the trait list. After each saved trait, it is handed the race's list again
 * so the new entry shows.
 */
package io.vokal.d20.core.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import io.vokal.d20.core.R
import io.vokal.d20.core.activity.CreateRaceActivity
import io.vokal.d20.core.model.Race
import io.vokal.d20.core.model.Trait
import kotlinx.android.synthetic.main.add_new_race_traits.*
import kotlinx.android.synthetic.main.add_new_trait.view.*
import kotlin.properties.Delegates

class TraitsFragment : Fragment() {
    val race: Race by lazy { (activity as CreateRaceActivity).race }

    /**
     * Set in onViewCreated; Delegates.notNull makes any earlier read throw IllegalStateException.
     */
    private var adapter: TraitAdapter by Delegates.notNull()

    /**
     * The id joins the dialog's title text with the current millis, e.g. "Darkvision:" plus a
     * timestamp, so traits with equal titles still get different ids.
     */
    private fun saveTrait(view: View) {
        Trait(
                "${view.trait_title.text}:${System.currentTimeMillis()}",
                view.trait_title.text.toString(),
                view.trait_description.text.toString()
        ).apply {
            race.traits.add(this)
        }
    }

    fun showAddTraitDialog() {
        // Inflated without a parent, since the dialog rather than a layout will host it.
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.add_new_trait, null, false)
        (dialogView.findViewById(R.id.dialog_title_text) as TextView).text = getString(R.string.add_trait_title)

        MaterialDialog.Builder(activity)
                .customView(dialogView, false)
                .positiveText(R.string.add)
                .negativeText(R.string.cancel)
                .onPositive(MaterialDialog.SingleButtonCallback { dialog, which ->
                    dialog.customView?.let {
                        saveTrait(it)
                        adapter.setTraits(race.traits)
                    }
                })
                .build()
                .show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_new_race_traits, container, false);
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog_title_text.text = getString(R.string.traits)

        traits_view.layoutManager = LinearLayoutManager(activity)
        // toList passes a snapshot, so later additions appear only after setTraits.
        adapter = TraitAdapter(this, race.traits.toList())
        traits_view.adapter = adapter

        add_new_trait.setOnClickListener(AddTraitClickListener(this))
    }

    companion object {
        /**
         * Gives same-package code access to the private adapter.
         */
        internal fun adapterOf(fragment: TraitsFragment): TraitAdapter = fragment.adapter
    }
}
