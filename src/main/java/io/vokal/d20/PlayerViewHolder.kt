/*
 * Holds one player row's name, level and avatar views, looked up once from the row view, along
 * with its owning adapter.
 */
package io.vokal.d20

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class PlayerViewHolder(val adapter: CharacterAdapter, v: View) : RecyclerView.ViewHolder(v) {
    val nameView = v.findViewById(R.id.player_name) as TextView
    val levelView = v.findViewById(R.id.player_level) as TextView
    val avatarView = v.findViewById(R.id.portrait_avatar) as ImageView
}
