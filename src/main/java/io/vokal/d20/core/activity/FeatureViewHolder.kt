package io.vokal.d20.core.activity

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.model.ClassFeature

/**
 * One feature_row of the class being built: its title and description, and the feature it shows.
 */
class FeatureViewHolder(val adapter: ClassFeatureAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Both ids must exist in the row layout. A null from findViewById fails this non-null property
     * when the holder is constructed.
     */
    val nameText: TextView = view.findViewById<TextView>(ViewIds.feature_title)
    val descriptionText: TextView = view.findViewById<TextView>(ViewIds.feature_description)
    /**
     * Null until the adapter calls the setters while binding.
     */
    private var key: String? = null
    private var feature: ClassFeature? = null

    fun setKey(key: String) { this.key = key }

    fun setFeature(feature: ClassFeature) { this.feature = feature }
}
