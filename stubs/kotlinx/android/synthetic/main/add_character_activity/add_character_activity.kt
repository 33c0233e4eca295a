// Stand-in for the Kotlin Android Extensions views of layout/add_character_activity.xml: each property looks its view up by R.id on the Activity.
package kotlinx.android.synthetic.main.add_character_activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.support.v7.widget.Toolbar
import android.support.v7.widget.RecyclerView
import io.vokal.d20.core.R

/**
 * Throws when a view is absent, where Kotlin's synthetics give null.
 */
val Activity.select_title: TextView get() = findViewById<TextView>(R.id.select_title)!!
val Activity.underline: View get() = findViewById<View>(R.id.underline)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.item_list: RecyclerView get() = findViewById<RecyclerView>(R.id.item_list)!!
