/*
 * Copies the chosen entry of the size_names array into the race's size. The position indexes the
 * same array the spinner's adapter is built from.
 */
package io.vokal.d20.core.fragment

import android.view.View
import android.widget.AdapterView
import io.vokal.d20.core.R

class SizeSelectedListener(val fragment: RaceDetailsFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
        fragment.race.size = fragment.resources.getStringArray(R.array.size_names)[position].toString()
    }

    override fun onNothingSelected(parentView: AdapterView<*>) {
        /* Do nothing */
    }
}
