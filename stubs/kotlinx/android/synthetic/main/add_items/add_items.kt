// Stand-in for the Kotlin Android Extensions views of layout/add_items.xml: each property looks its view up by R.id on the Activity.
package kotlinx.android.synthetic.main.add_items

import android.app.Activity
import android.view.View
import android.support.v7.widget.Toolbar
import android.support.v7.widget.RecyclerView
import io.vokal.d20.core.R

val Activity.add_new_item: View get() = findViewById<View>(R.id.add_new_item)!!
val Activity.content: View get() = findViewById<View>(R.id.content)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.item_list: RecyclerView get() = findViewById<RecyclerView>(R.id.item_list)!!
