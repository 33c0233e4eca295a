// Stand-in for the Kotlin Android Extensions views of layout/new_character_skills.xml: each property looks its view up by R.id on the inflated View.
package kotlinx.android.synthetic.main.new_character_skills.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import io.vokal.d20.core.R

val View.title: TextView get() = findViewById<TextView>(R.id.title)!!
val View.underline: View get() = findViewById<View>(R.id.underline)!!
val View.item_list: RecyclerView get() = findViewById<RecyclerView>(R.id.item_list)!!
