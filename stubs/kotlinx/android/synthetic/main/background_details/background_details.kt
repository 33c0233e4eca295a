// Stand-in for the Kotlin Android Extensions views of layout/background_details.xml: each property looks its view up by R.id on the Activity.
package kotlinx.android.synthetic.main.background_details

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import android.support.v7.widget.Toolbar
import io.vokal.d20.core.R

val Activity.background_name: TextView get() = findViewById<TextView>(R.id.background_name)!!
val Activity.traits: LinearLayout get() = findViewById<LinearLayout>(R.id.traits)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
