// Stand-in for the Kotlin Android Extensions views of layout/new_character_skills.xml: each property looks its view up by R.id on the Fragment's view.
package kotlinx.android.synthetic.main.new_character_skills

import android.support.v4.app.Fragment
import android.widget.TextView
import io.vokal.d20.core.R

val Fragment.class_skills: TextView get() = view!!.findViewById<TextView>(R.id.class_skills)!!
