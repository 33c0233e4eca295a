// Stand-in for the Kotlin Android Extensions views of layout/add_spells.xml: each property looks its view up by R.id on the Activity.
package kotlinx.android.synthetic.main.add_spells

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.Switch
import android.support.v7.widget.Toolbar
import android.support.v7.widget.RecyclerView
import io.vokal.d20.core.R

/**
 * Throws when a view is absent, where Kotlin's synthetics give null.
 */
val Activity.classes_spinner: Spinner get() = findViewById<Spinner>(R.id.classes_spinner)!!
val Activity.levels_spinner: Spinner get() = findViewById<Spinner>(R.id.levels_spinner)!!
val Activity.sort_switch: Switch get() = findViewById<Switch>(R.id.sort_switch)!!
val Activity.add_new_spell: View get() = findViewById<View>(R.id.add_new_spell)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.spell_list: RecyclerView get() = findViewById<RecyclerView>(R.id.spell_list)!!
