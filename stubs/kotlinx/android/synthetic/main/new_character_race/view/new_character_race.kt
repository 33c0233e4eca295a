// Stand-in for the Kotlin Android Extensions views of layout/new_character_race.xml: each property looks its view up by R.id on the inflated View.
package kotlinx.android.synthetic.main.new_character_race.view

import android.view.View
import io.vokal.d20.core.R

val View.create: View get() = findViewById<View>(R.id.create)!!
