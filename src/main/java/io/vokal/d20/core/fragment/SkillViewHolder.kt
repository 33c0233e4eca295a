/*
 * Caches the views of one skill row, found by id when the holder is built, so SkillAdapter can set
 * the name and score and wire the proficiency and expertise checkboxes on each bind without
 * repeated lookups.
 */
package io.vokal.d20.core.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import io.vokal.d20.core.ViewIds
import kotlin.properties.Delegates

class SkillViewHolder(val adapter: SkillAdapter, v: View) :
        RecyclerView.ViewHolder(v) {
    public var value: TextView by Delegates.notNull()
    public var name: TextView by Delegates.notNull()
    public var prof: CheckBox by Delegates.notNull()
    public var row: RelativeLayout by Delegates.notNull()
    public var expertise: CheckBox by Delegates.notNull()

    /**
     * All five fields are set here, so none is read before assignment, and a missing id makes its
     * cast throw.
     */
    init {
        name = v.findViewById(ViewIds.name) as TextView
        value = v.findViewById(ViewIds.value) as TextView
        prof = v.findViewById(ViewIds.proficient) as CheckBox
        row = v.findViewById(ViewIds.name_row) as RelativeLayout
        expertise = v.findViewById(ViewIds.expertise) as CheckBox
    }
}
