/*
 * Builds an Item from one XML element by walking its child elements in order with node.next and
 * copying each recognised child's value into the matching Item field. All "text" children are
 * joined, in document order, into a single HTML description. Each "modifier" child that has both a
 * value and a category attribute becomes a Modifier appended to the item's list.
 */
package io.vokal.d20.core.model

import android.util.Log
import org.simpleframework.xml.convert.Converter
import org.simpleframework.xml.stream.InputNode
import org.simpleframework.xml.stream.OutputNode

class ItemStringConverter : Converter<Item> {
    override fun read(node: InputNode): Item {
        val item = Item()

        val descriptionBuilder = StringBuilder()

        var n = node.next

        // The loop ends when node.next returns null, meaning the element has no more children.
        while(n != null) {
            // Child names not listed here are skipped. "name" also sets key, falling back to an
            // empty string when the name is null. "ac" goes through toInt, so non-numeric text
            // throws NumberFormatException and ends the whole read.
            when(n.name) {
                "name" -> {item.name = n.value; item.key = item.name?:""}
                "weight" -> item.weight = n.value
                "type" -> item.type = n.value
                "range" -> item.range = n.value
                "ac" -> item.ac = n.value.toInt()
                "strength" -> item.strength = n.value
                "stealth" -> item.stealth = n.value
                "dmg1" -> item.dmg1 = n.value
                "dmg2" -> item.dmg2 = n.value
                "dmgType" -> item.dmgType = n.value
                "property" -> item.property = n.value
                "modifier" -> {
                    val name = n.value
                    val category = n.getAttribute("category")?.value
                    Log.i("Item", "${item.name} Modifier name: ${name} category: ${category}")
                    // A modifier missing its value or its category is logged but not added.
                    if(name != null && category != null) {
                        // The first argument puts the current nanoTime in front of the name, so
                        // two modifiers with the same name on one item still get different first
                        // arguments.
                        val modifier = Modifier("${System.nanoTime()}:${name}", category, name)
                        item.modifiers.add(modifier)
                    }
                }
                "text" -> {
                    var text = n.value ?: ""

                    // A short leading label ending in a colon is shown in bold
                    val colon = text.indexOf(":", ignoreCase = true)
                    // For example, "Finesse: you may use" has its colon at index 7, so it becomes
                    // "<b>Finesse:</b> you may use". Text with no colon, or whose first colon is
                    // at index 25 or later, is left unchanged.
                    if(colon > -1 && colon < 25){
                        val boldS = text.subSequence(0, colon + 1)
                        val replaceS = "<b>${boldS}</b>"
                        // Only the leading label is swapped; later occurrences of it stay plain.
                        text = text.replaceFirst(boldS.toString(), replaceS, false)
                    }
                    // Each text child ends with "<br />\n", so even an empty text child adds a
                    // line break.
                    descriptionBuilder.append("${text}<br />\n")
                }
            }
            n = node.next
        }

        // With no text children the description is an empty string.
        item.description = descriptionBuilder.toString()


        return item
    }

    override fun write(node: OutputNode, value: Item) {

    }
}
