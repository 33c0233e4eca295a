/*
 * Collects a new race's name, speed, languages, size and ability bonuses and writes each change
 * straight into the race held by the hosting CreateRaceActivity. Text fields feed RxBinding
 * streams into the small listener classes. The six quantity pickers report to this fragment, and
 * the size spinner reports to SizeSelectedListener. Picker and spinner listeners are attached in
 * onViewCreated and onResume and cleared in onPause. selectedTrait is shared with
 * LanguagesListener to track the languages trait.
 */
package io.vokal.d20.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.jakewharton.rxbinding.widget.textChanges
import com.trello.rxlifecycle.components.support.RxFragment
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.vokal.d20.core.R
import io.vokal.d20.core.activity.CreateRaceActivity
import io.vokal.d20.core.model.Race
import io.vokal.d20.core.model.Trait
import io.vokal.d20.core.widget.PickerChangeListener
import io.vokal.d20.core.widget.QuantityPicker
import kotlinx.android.synthetic.main.add_new_race_details.*

class RaceDetailsFragment : RxFragment(), PickerChangeListener {
    // Resolved on first use, so the fragment must by then be attached to a CreateRaceActivity or
    // the cast throws.
    val race: Race by lazy { (activity as CreateRaceActivity).race }

    // The race trait holding the languages text, or null when there is none; LanguagesListener
    // creates, updates and clears it.
    var selectedTrait: Trait? = null

    private fun abilitySummary(): String {
        val states = listOf<Pair<String, String>>(
                Pair("Str", strength_picker.textViewQuantity.text.toString()),
                Pair("Dex", dexterity_picker.textViewQuantity.text.toString()),
                Pair("Con", constitution_picker.textViewQuantity.text.toString()),
                Pair("Int", intelligence_picker.textViewQuantity.text.toString()),
                Pair("Wis", wisdom_picker.textViewQuantity.text.toString()),
                Pair("Cha", charisma_picker.textViewQuantity.text.toString())
        )

        // Drops pickers showing "0" and joins the rest with the default ", " separator. For
        // example, Str 2, Con 0 and Cha 1 gives "Str 2, Cha 1".
        return states
                .filter { it.second != "0" }
                .joinToString(transform = { "${it.first} ${it.second}" })
    }

    override fun onQuantityChanged(oldValue: Int, newValue: Int, fromUser: Boolean, picker: QuantityPicker) {
        // The whole summary is rebuilt from the pickers' displayed text on each change, so the
        // passed values and picker go unused.
        race.ability = abilitySummary()
    }

    override fun onQuantityOutOfRange() {
    }

    fun setQuantityListener(listener: PickerChangeListener?) {
        strength_picker.setOnQuantityChangeListener(listener)
        dexterity_picker.setOnQuantityChangeListener(listener)
        constitution_picker.setOnQuantityChangeListener(listener)
        intelligence_picker.setOnQuantityChangeListener(listener)
        wisdom_picker.setOnQuantityChangeListener(listener)
        charisma_picker.setOnQuantityChangeListener(listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_new_race_details, container, false);
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Detached here and reattached in onResume, so picker and spinner changes are not written
        // to the race while paused.
        setQuantityListener(null)
        race_size.onItemSelectedListener = null
    }

    override fun onResume() {
        super.onResume()
        setQuantityListener(this)
        race_size.onItemSelectedListener = SizeSelectedListener(this)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog_title_text.text = getString(R.string.enter_race_details)

        // Only the name stream is bound to the lifecycle; the speed and languages subscriptions
        // below are not.
        race_name.textChanges().bindToLifecycle(this).subscribe(RaceNameListener(this))

        race_speed.textChanges().subscribe(RaceSpeedListener(this))

        val title = getString(R.string.languages)

        // Picks up a languages trait already on the race, matched by its title, so editing the
        // text updates it instead of adding another.
        selectedTrait = race.traits.filter {
            it.name == title
        }.firstOrNull()

        race_languages.textChanges().subscribe(LanguagesListener(this, title))

        ArrayAdapter.createFromResource(
                activity,
                R.array.size_names,
                android.R.layout.simple_spinner_item)
                .apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                    // Picker listeners are attached here and removed in onPause, so they are set
                    // on each view creation and again in onResume.
                    setQuantityListener(this@RaceDetailsFragment)

                    race_size.adapter = this
                    race_size.onItemSelectedListener = SizeSelectedListener(this@RaceDetailsFragment)
                }
    }
}
