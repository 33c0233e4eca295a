/*
 * Keeps the three header fields of PlayerDetailAdapter in sync with the Player. One instance is
 * attached to all three fields, and any change reads all of them, fills a blank HP with "10" and a
 * blank inspiration with "0", then saves them in one Realm transaction. That transaction also
 * recomputes max_hp and resets hp to it.
 */
package io.vokal.d20.core.fragment

import android.text.Editable
import android.text.TextWatcher
import io.realm.Realm
import io.vokal.d20.core.activity.CreateCharacterActivity
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.abilityBonus
import io.vokal.d20.core.model.con
import io.vokal.d20.core.model.level

class PlayerFieldWatcher(
    private val adapter: PlayerDetailAdapter,
    val player: Player,
    private var holder: CharacterHeaderViewHolder
) : TextWatcher {

  override fun afterTextChanged(s: Editable) {}

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    if (s.toString() == "") return

    val name = holder.nameValue.text.toString()

    // setText fires this same watcher again, which saves with "10" before this call goes on.
    if (holder.hpValue.text.toString() == "") holder.hpValue.setText("10")
    val rolledHp = Integer.parseInt(holder.hpValue.text.toString())

    if (holder.inspirationValue.text.toString() == "") holder.inspirationValue.setText("0")
    val inspiration = Integer.parseInt(holder.inspirationValue.text.toString())

    adapter.fragment.realm.executeTransaction(PlayerFieldTransaction(this, name, rolledHp, inspiration))

    if (adapter.fragment.activity is CreateCharacterActivity) {
      (adapter.fragment.activity as CreateCharacterActivity).showNextButton()
    }
  }

  internal class PlayerFieldTransaction(
      private val watcher: PlayerFieldWatcher,
      private val name: String,
      private val rolledHp: Int,
      private val inspiration: Int
  ) : Realm.Transaction {
    override fun execute(realm: Realm) {
      watcher.player.name = name
      watcher.player.rolled_hp = rolledHp
      watcher.player.max_hp = rolledHp + watcher.player.con().abilityBonus() * watcher.player.level()
      // Every edit of any header field resets current hp to the full max_hp.
      watcher.player.hp = watcher.player.max_hp
      watcher.player.inspiration = inspiration
    }
  }
}
