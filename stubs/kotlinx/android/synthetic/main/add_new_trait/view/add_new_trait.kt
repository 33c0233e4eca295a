// Stand-in for the Kotlin Android Extensions views of layout/add_new_trait.xml: each property looks its view up by R.id on the inflated View.
package kotlinx.android.synthetic.main.add_new_trait.view

import android.view.View
import android.widget.EditText
import io.vokal.d20.core.R

val View.trait_title: EditText get() = findViewById<EditText>(R.id.trait_title)!!
val View.trait_description: EditText get() = findViewById<EditText>(R.id.trait_description)!!
