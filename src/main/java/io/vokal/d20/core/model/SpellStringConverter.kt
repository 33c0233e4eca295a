/*
 * Builds a Spell from one XML element by walking its child elements in order and copying
 * recognised values into its fields. Unknown child names are ignored. "level" goes through toInt,
 * so non-numeric text throws. "roll" children are gathered into one newline-separated string, and
 * "text" children into an HTML description with a bolded leading label.
 */
package io.vokal.d20.core.model

import org.simpleframework.xml.convert.Converter
import org.simpleframework.xml.stream.InputNode
import org.simpleframework.xml.stream.OutputNode

class SpellStringConverter : Converter<Spell> {
    override fun read(node: InputNode): Spell {
        val spell = Spell()

        val descriptionBuilder = StringBuilder()
        val rollBuilder = StringBuilder()

        var n = node.next

        while(n != null) {
            when(n.name) {
                "name" -> spell.name = n.value
                "level" -> spell.level = n.value.toInt()
                "school" -> spell.school = n.value
                "ritual" -> spell.ritual = n.value
                "time" -> spell.time = n.value
                "range" -> spell.range = n.value
                "components" -> spell.components = n.value
                "duration" -> spell.duration = n.value
                "roll" -> rollBuilder.append("${n.value}\n")
                "classes" -> spell.classes = n.value
                "text" -> {
                    var text = n.value ?: ""

                    // A short leading label ending in a colon is shown in bold
                    val colon = text.indexOf(":", ignoreCase = true)
                    // Only a first colon before index 25 counts as a label. For example, "Higher
                    // Levels: ..." becomes "<b>Higher Levels:</b> ...".
                    if(colon > -1 && colon < 25){
                        val boldS = text.subSequence(0, colon + 1)
                        val replaceS = "<b>${boldS}</b>"
                        // replace swaps every occurrence of the label, not just the leading one.
                        // So "Note: a. Note: b" has both "Note:" parts bolded.
                        text = text.replace(boldS.toString(), replaceS, false)
                    }
                    // Each text child ends with "<br />\n", so empty text still adds a line break.
                    descriptionBuilder.append("${text}<br />\n")
                }
            }
            n = node.next
        }

        spell.description = descriptionBuilder.toString()
        // Two roll children "1d6" and "2d6" give "1d6\n2d6\n". With no roll children, roll is an
        // empty string.
        spell.roll = rollBuilder.toString()

        return spell
    }

    override fun write(node: OutputNode, value: Spell) {

    }
}
