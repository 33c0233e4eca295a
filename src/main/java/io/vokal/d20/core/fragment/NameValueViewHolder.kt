/*
 * Caches a row's name, value and container views by id once per holder, so binding code can fill
 * recycled rows without searching the view tree again.
 */
package io.vokal.d20.core.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import io.vokal.d20.core.ViewIds
import kotlin.properties.Delegates

class NameValueViewHolder(v: View) : RecyclerView.ViewHolder(v)
{
    public var value: TextView by Delegates.notNull()
    public var name: TextView by Delegates.notNull()
    public var row: RelativeLayout by Delegates.notNull()

    /**
     * Each cast throws if the inflated layout lacks that id.
     */
    init {
        name = v.findViewById(ViewIds.name) as TextView
        value = v.findViewById(ViewIds.value) as TextView
        row = v.findViewById(ViewIds.name_row) as RelativeLayout
    }
}
