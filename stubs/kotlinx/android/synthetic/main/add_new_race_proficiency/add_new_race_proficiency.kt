// Stand-in for the Kotlin Android Extensions views of layout/add_new_race_proficiency.xml: each property looks its view up by R.id on the Fragment's view.
package kotlinx.android.synthetic.main.add_new_race_proficiency

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import io.vokal.d20.core.R

val Fragment.dialog_title_text: TextView get() = view!!.findViewById<TextView>(R.id.dialog_title_text)!!
val Fragment.skill_proficiency_view: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.skill_proficiency_view)!!
