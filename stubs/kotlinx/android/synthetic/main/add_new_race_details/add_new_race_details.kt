// Stand-in for the Kotlin Android Extensions views of layout/add_new_race_details.xml: each property looks its view up by R.id on the Fragment's view.
package kotlinx.android.synthetic.main.add_new_race_details

import android.support.v4.app.Fragment
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import io.vokal.d20.core.widget.QuantityPicker
import io.vokal.d20.core.R

/**
 * Unlike Kotlin Android Extensions, which caches views per Fragment and yields null, each read
 * here looks up anew and throws on a missing view.
 */
val Fragment.dialog_title_text: TextView get() = view!!.findViewById<TextView>(R.id.dialog_title_text)!!
val Fragment.race_name: EditText get() = view!!.findViewById<EditText>(R.id.race_name)!!
val Fragment.race_size: Spinner get() = view!!.findViewById<Spinner>(R.id.race_size)!!
val Fragment.race_speed: EditText get() = view!!.findViewById<EditText>(R.id.race_speed)!!
val Fragment.race_languages: EditText get() = view!!.findViewById<EditText>(R.id.race_languages)!!
val Fragment.strength_picker: QuantityPicker get() = view!!.findViewById<QuantityPicker>(R.id.strength_picker)!!
val Fragment.dexterity_picker: QuantityPicker get() = view!!.findViewById<QuantityPicker>(R.id.dexterity_picker)!!
val Fragment.constitution_picker: QuantityPicker get() = view!!.findViewById<QuantityPicker>(R.id.constitution_picker)!!
val Fragment.intelligence_picker: QuantityPicker get() = view!!.findViewById<QuantityPicker>(R.id.intelligence_picker)!!
val Fragment.wisdom_picker: QuantityPicker get() = view!!.findViewById<QuantityPicker>(R.id.wisdom_picker)!!
val Fragment.charisma_picker: QuantityPicker get() = view!!.findViewById<QuantityPicker>(R.id.charisma_picker)!!
