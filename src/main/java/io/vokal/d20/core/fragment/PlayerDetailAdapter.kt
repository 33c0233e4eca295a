/*
 * Shows a player's details in a RecyclerView as a title row, a header row with name, rolled HP,
 * inspiration and an XP bar, a class title row, and one row per MultiClass. The row type comes
 * from each item of details: Strings are matched against EnterDetailsFragment constants, and any
 * other item is a class row. Edits reach the Player held by fragment.getHolderOf() through
 * TextWatchers and a dialog, each writing inside a transaction on fragment.realm. Every bind swaps
 * in a new watcher, so a recycled view writes only for its current position and player.
 */
package io.vokal.d20.core.fragment

import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import io.realm.Realm
import io.vokal.d20.core.R
import io.vokal.d20.core.activity.CreateCharacterActivity
import io.vokal.d20.core.model.HitDice
import io.vokal.d20.core.model.MultiClass
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.abilityBonus
import io.vokal.d20.core.model.con
import io.vokal.d20.core.model.decodedImage
import io.vokal.d20.core.model.level
import io.vokal.d20.core.util.ConfigUtils.inflate

class PlayerDetailAdapter(
        @JvmField val fragment: EnterDetailsFragment,
        private var details: ArrayList<Any>)
: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * View type codes used by getItemViewType and onCreateViewHolder; an unmatched String gets -1,
   * which falls into the class-row layout in onCreateViewHolder.
   */
  private val detailTitleType = 0
  private val playerNameType = 1
  private val classTitleType = 2
  private val classRowType = 3

  fun setDetails(details: ArrayList<Any>) {
    this.details = details
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = this.details.size

  /**
   * String items are compared by equality with the fragment's constants, and every non-String item
   * is a class row.
   */
  override fun getItemViewType(position: Int): Int {
    val detail = this.details[position]

    if (detail is String) {
      if (detail == EnterDetailsFragment.DETAIL_TITLE) return this.detailTitleType
      else if (detail == EnterDetailsFragment.PLAYER_NAME) return this.playerNameType
      else if (detail == EnterDetailsFragment.CLASS_TITLE) return this.classTitleType
      else return -1
    } else {
      return this.classRowType
    }
  }

  /**
   * Binding happens only when the holder kind and the item kind agree; a mismatch leaves the view
   * untouched.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val currentItem = this.details[position]

    if (holder is ClassViewHolder && currentItem is MultiClass) {
      // The watcher of an earlier bind comes off first, so setText fires none and only this
      // position's watcher stays.
      holder.levelInput.removeTextChangedListener(holder.levelWatcher)
      holder.levelInput.setText(currentItem.level.toString())
      holder.nameView.setText(currentItem.cls?.name.toString())

      // The watcher keeps the position of this bind, which ClassLevelTransaction turns into a
      // class index.
      holder.levelWatcher = ClassLevelWatcher(this, holder, position)
      holder.levelInput.addTextChangedListener(holder.levelWatcher)
    } else if (holder is CharacterHeaderViewHolder && currentItem is String) {
      val playerHolder = fragment.getHolderOf()
      val player = playerHolder.player
      val playerLevel = player.level()
      // XP thresholds indexed by level minus one; the code reads index 19 at most, so the array
      // needs at least 20 entries.
      val xpProgresses = fragment.activity.resources.getIntArray(R.array.experience)

      // The watcher of an earlier bind comes off the three fields first, so setText fires none.
      holder.nameValue.removeTextChangedListener(holder.fieldWatcher)
      holder.hpValue.removeTextChangedListener(holder.fieldWatcher)
      holder.inspirationValue.removeTextChangedListener(holder.fieldWatcher)
      holder.nameValue.setText(player.name)
      holder.nameInputLayout.setHint(fragment.activity.resources.getString(R.string.name))
      holder.hpValue.setText(player.rolled_hp.toString())
      holder.hpInputLayout.setHint(fragment.activity.resources.getString(R.string.rolled_hp))
      holder.inspirationValue.setText(player.inspiration.toString())
      holder.inspirationInputLayout.setHint(fragment.activity.resources.getString(R.string.inspiration))

      holder.fieldWatcher = PlayerFieldWatcher(this, player, holder)
      holder.nameValue.addTextChangedListener(holder.fieldWatcher)
      holder.hpValue.addTextChangedListener(holder.fieldWatcher)
      holder.inspirationValue.addTextChangedListener(holder.fieldWatcher)

      // At level 20 or more there is no next threshold, so max shows "-" and the progress bar is
      // not updated.
      if (playerLevel >= 20) {
        holder.minXpView.setText(xpProgresses[19].toString())
        holder.maxXpView.setText("-")
      } else {
        val minXp = xpProgresses[if (playerLevel - 1 < 0) 0 else playerLevel - 1]
        val maxXp = xpProgresses[if (playerLevel >= 20) 20 else playerLevel]
        // Share of the way from this level's threshold to the next; with minXp 100, maxXp 300 and
        // xp 150 it is 50 / 200 * 100 = 25.
        val progress = ((((player.xp - minXp).toDouble() / (maxXp - minXp)) * 100).toInt())
        holder.minXpView.setText(minXp.toString())
        holder.maxXpView.setText(maxXp.toString())
        // Clamped to 0..100 so XP below the current threshold or past the next one still fits the
        // bar.
        holder.experienceBar.progress = if (progress < 0) 0 else if (progress > 100) 100 else progress
      }

      // A new listener each bind, so the dialog edits the player of this bind.
      holder.experienceLayout.setOnClickListener(XpClickListener(this, player))

      // With no image the avatar view is not touched by this bind.
      if (player.playerImage != null) {
        Glide
                .with(holder.avatar.context)
                .load(player.decodedImage())
                .placeholder(R.drawable.default_avatar)
                .into(holder.avatar)
      }
    }
  }

  /**
   * Both title rows share BlankViewHolder and differ only by layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      this.detailTitleType -> {
        val view = inflate(parent, R.layout.player_detail_title, false)
        BlankViewHolder(this, view)
      }
      this.playerNameType -> {
        val view = inflate(parent, R.layout.player_detail_name, false)
        CharacterHeaderViewHolder(this, viewType, view)
      }
      this.classTitleType -> {
        val view = inflate(parent, R.layout.edit_class_title, false)
        BlankViewHolder(this, view)
      }
      else -> {
        val view = inflate(parent, R.layout.edit_class_row, false)
        ClassViewHolder(this, view)
      }
    }
  }

  /**
   * Writes a class row's level into the matching class of the player on every text change, then
   * shows the next button when hosted by CreateCharacterActivity.
   */
  class ClassLevelWatcher internal constructor(
      private val adapter: PlayerDetailAdapter,
      private val holder: RecyclerView.ViewHolder,
      private val position: Int
  ) : TextWatcher {
    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      val playerHolder = adapter.fragment.getHolderOf()

      // An empty field is skipped, so clearing it to type a new number writes nothing.
      if (s.toString() == "") return

      if ((holder as ClassViewHolder).levelInput.text.toString() == "")
        holder.levelInput.setText("1")

      val levelNumber =
              Integer.parseInt(holder.levelInput.text.toString())

      adapter.fragment.realm.executeTransaction(ClassLevelTransaction(this, playerHolder, levelNumber))

      if (adapter.fragment.activity is CreateCharacterActivity) {
        (adapter.fragment.activity as CreateCharacterActivity).showNextButton()
      }
    }

    internal class ClassLevelTransaction(
        private val watcher: ClassLevelWatcher,
        private val holder: PlayerHolder,
        private val level: Int
    ) : Realm.Transaction {
      override fun execute(realm: Realm) {
        val player = holder.player
        // class rows come after the three header rows
        val classIndex = watcher.position - 3

        // For example, position 3 is the first class row and gives classIndex 0.
        player.classes[classIndex].level = this.level

        // A missing hit-dice entry is appended at the end, named "d" plus the class's hit die,
        // with the level as available dice; it lines up with classIndex only when entries exist
        // for all earlier classes.
        if (player.hitDice.size <= classIndex) {
          player.hitDice.add(HitDice(
                  "d${player.classes[classIndex].cls?.hitDice.toString()}",
                  this.level))
        } else {
          player.hitDice[classIndex].available = this.level
        }

        // For example, rolled_hp 10, a con bonus of 2 and player.level() 3 give max_hp 16.
        player.max_hp = player.rolled_hp + player.con().abilityBonus() * player.level()
      }
    }
  }

  /**
   * Opens a number-only dialog prefilled with the player's XP and saves the new value on the
   * positive button.
   */
  internal class XpClickListener(
      private val adapter: PlayerDetailAdapter,
      private val player: Player)
  : View.OnClickListener {
    override fun onClick(v: View) {
      val dialogView = LayoutInflater
              .from(adapter.fragment.activity)
              .inflate(R.layout.input_dialog, null, false)
      val dialogTitle = dialogView.findViewById(R.id.dialog_title_text) as TextView
      dialogTitle.setText(adapter.fragment.getString(R.string.update_experience))

      val dialogInput = dialogView.findViewById(R.id.dialog_input) as EditText
      dialogInput.setText(player.xp.toString())
      // The whole value is selected so typing replaces it.
      dialogInput.selectAll()
      dialogInput.inputType = InputType.TYPE_CLASS_NUMBER

      MaterialDialog.Builder(adapter.fragment.activity)
              .customView(dialogView, false)
              .positiveText(R.string.done)
              .onPositive(XpDialogCallback(this, dialogInput))
              .show()
    }

    internal class XpDialogCallback(
        private val listener: XpClickListener,
        private val input: EditText) : MaterialDialog.SingleButtonCallback {
      override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // An empty input saves nothing.
        if (input.text.length > 0) {
          listener.adapter.fragment.realm.executeTransaction(XpUpdateTransaction(this))
        }
      }

      internal class XpUpdateTransaction(
          private val callback: XpDialogCallback
      ) : Realm.Transaction {
        override fun execute(realm: Realm) {
          callback.listener.player.xp = Integer.parseInt(callback.input.text.toString())
          // Rebuilding the items rebinds the header, so the XP bar picks up the new value and
          // thresholds.
          callback.listener.adapter.setDetails(callback.listener.adapter.fragment.buildItemsOf())
        }
      }
    }
  }

  /**
   * details is not changed here, so the item must already be gone from that list; rebinding the
   * rows after it gives their watchers their new positions.
   */
  fun removeItem(position: Int) {
    notifyItemRemoved(position)
    notifyItemRangeChanged(position, this.details.size)
  }

}
