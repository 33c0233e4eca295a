// Stand-in for the Kotlin Android Extensions views of layout/add_items.xml: each property looks its view up by R.id on the Activity.
package kotlinx.android.synthetic.main.add_items

import android.app.Activity
import android.view.View
import io.vokal.d20.core.R

val Activity.add_new_item: View get() = findViewById<View>(R.id.add_new_item)!!
val Activity.content: View get() = findViewById<View>(R.id.content)!!
