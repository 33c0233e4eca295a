/*
 * Shows one item's stats, found by the key in the launching intent, and lets a player given by a
 * second extra equip a weapon or armor or set a gear quantity. onCreate reads the extras, fills
 * the stat rows that have values, and attaches one of three controls by item kind. The nested
 * listeners write changes through Realm transactions on this activity's realm, reading player and
 * itemIndex, which onCreate must set first. Equip changes set RESULT_OK and close the screen,
 * while quantity changes leave it open. On tablets the toolbar is hidden and the window is sized
 * to the details container after layout.
 */
package io.vokal.d20.core.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import io.realm.Realm
import io.vokal.d20.core.R
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Item
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.util.ResourceText
import io.vokal.d20.core.widget.OnToggleSwitchChangeListener
import io.vokal.d20.core.widget.PickerChangeListener
import io.vokal.d20.core.widget.QuantityPicker
import io.vokal.d20.core.widget.ToggleSwitch
import kotlin.properties.Delegates

public class ItemDetailsActivity : AppCompatActivity(), RealmHolder {

    /**
     * Intent extra keys: EXTRA_NAME carries the item key and PLAYER_NAME the optional player key.
     */
    companion object {
        @JvmStatic @get:JvmName("getTag")
        val TAG: String = "ItemDetailsFragment"
        @JvmStatic @get:JvmName("getExtraName")
        val EXTRA_NAME: String = "name"
        @JvmStatic @get:JvmName("getExtraPlayerName")
        val PLAYER_NAME: String = "player_name"
        // The forms ItemViewHolder starts this screen with.
        fun keyItem() = EXTRA_NAME
        fun keyPlayer() = PLAYER_NAME
    }

    /**
     * Opened lazily on first use in onCreate and closed in onDestroy, so every transaction from
     * the listeners runs on this one instance.
     */
    override val realm: Realm by lazy { Realm.getInstance(D20Config.getInstance(this)) }

    /**
     * Assigned only when the PLAYER_NAME extra is present; reading it before then throws, which is
     * why each player-based control is gated on itemIndex.
     */
    var player: Player by Delegates.notNull()
    /**
     * Stays -1 when no player is given or the item is not in the player's list, since indexOf
     * returns -1 on no match; the equip and quantity controls appear only above -1.
     */
    var itemIndex: Int = -1
        private set

    /**
     * Reports RESULT_OK on every back press, even when nothing was changed.
     */
    override fun onBackPressed() {
        this.setResult(AppCompatActivity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.item_details)
        // Phones use the toolbar as the action bar with a styled title, while tablets hide it.
        if (!ConfigUtils.isTablet(this)) {
            setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
            supportActionBar?.setTitle(ResourceText.fontSpannableFromResource(this, R.string.item_details))
        } else {
            (findViewById(R.id.toolbar) as Toolbar).visibility = View.GONE
        }

        // look up the item and, when a player is given, its index in the player's items
        val itemId = intent.getStringExtra(EXTRA_NAME)
        // The item key from the intent is matched against the Item "key" field, and the first
        // match is taken.
        val item = realm.where(Item::class.java).equalTo("key",itemId).findFirst()
        Log.i (TAG , itemId)
        if(intent.hasExtra(PLAYER_NAME)) {
            val playerKey = intent.getStringExtra(PLAYER_NAME)
            player = realm.where(Player::class.java).equalTo("key",playerKey).findFirst()
            itemIndex = player.items.indexOf(item)
        }

        (findViewById(R.id.item_name) as TextView).text = ResourceText.fontSpannable(this, "${item?.name}")
        // Each stat row is made visible only when its value is present; for dmg1 that means not
        // null or blank.
        if (!item.dmg1.isNullOrBlank()) {
            (findViewById(R.id.dmg1_block) as LinearLayout).visibility = View.VISIBLE
            (findViewById(R.id.dmg1) as TextView).text = "${item.dmg1}, ${item.dmgType()!!.lowercase()}"
        }

        if (!item.dmg2.isNullOrBlank()) {
            (findViewById(R.id.dmg2_block) as LinearLayout).visibility = View.VISIBLE
            (findViewById(R.id.dmg1_title) as TextView).setText(R.string.dmg1)
            (findViewById(R.id.dmg2) as TextView).text = "${item.dmg2}, ${item.dmgType()!!.lowercase()}"
        }

        // An armor class of 0 is treated as no value, so its row stays as laid out.
        if (item.ac != 0) {
            (findViewById(R.id.ac_block) as LinearLayout).visibility = View.VISIBLE
            (findViewById(R.id.ac) as TextView).text = "${item.ac}"
        }
        if (!item.strength.isNullOrBlank()) {
            (findViewById(R.id.strength_block) as LinearLayout).visibility = View.VISIBLE
            (findViewById(R.id.strength) as TextView).text = "${item.strength}"
        }
        if (!item.stealth.isNullOrBlank()) {
            (findViewById(R.id.stealth_block) as LinearLayout).visibility = View.VISIBLE
            (findViewById(R.id.stealth) as TextView).text = "${item.stealth}"
        }
        if (!item.weight.isNullOrBlank()) {
            (findViewById(R.id.weight_block) as LinearLayout).visibility = View.VISIBLE
            (findViewById(R.id.weight) as TextView).text = "${item.weight}"
        }

        // The row is shown when the raw property string has text, but it displays the result of
        // properties().
        if (!item.property.isNullOrBlank()) {
            (findViewById(R.id.property_block) as LinearLayout).visibility = View.VISIBLE
            (findViewById(R.id.property) as TextView).text = "${item.properties()}"
        }

        (findViewById(R.id.description) as TextView).text = Html.fromHtml("${item.description}")

        // weapons offer one- or two-handed labels depending on their properties
        // if it is weapon or armor, add toggle switch
        if (itemIndex > -1 && item.isWeapon()) {
            // Label order sets toggle positions, and unequipped is always added last. Property "V"
            // gives [one-handed, two-handed, unequipped], "2H" gives [two-handed, unequipped],
            // other text gives [one-handed, unequipped], and a blank property gives only
            // [unequipped].
            val labels = ArrayList<String>()
            val oneH = getString(R.string.one_handed)
            val twoH = getString(R.string.two_handed)
            if (!item.property.isNullOrBlank()) {
                // "V" is checked before "2H", so a property containing both yields both handed
                // labels.
                if (item.property!!.contains("V")) {
                    labels.add(oneH) ; labels.add(twoH)
                } else if( item.property!!.contains("2H")) {
                    labels.add(twoH)
                } else {
                    labels.add(oneH)
                }
            }
            labels.add(getString(R.string.unequipped))
            (findViewById(R.id.equip_toggle) as ToggleSwitch).setLabels(labels)
            Log.i (TAG, "${player.items[itemIndex].equipped}")
            // The stored equipped value is the label string itself, so the toggle is restored by
            // string comparison; any other value selects the last position, unequipped.
            if (player.items[itemIndex].equipped == oneH) {
                (findViewById(R.id.equip_toggle) as ToggleSwitch).checkedTogglePosition = labels.indexOf(oneH)
            } else if (player.items[itemIndex].equipped == twoH) {
                (findViewById(R.id.equip_toggle) as ToggleSwitch).checkedTogglePosition = labels.indexOf(twoH)
            } else {
                (findViewById(R.id.equip_toggle) as ToggleSwitch).checkedTogglePosition = labels.count() - 1
            }
            (findViewById(R.id.equip_toggle) as ToggleSwitch).visibility = View.VISIBLE
            (findViewById(R.id.equip_toggle) as ToggleSwitch).setOnToggleSwitchChangeListener(EquipWeaponListener(this, labels))

        } else if (itemIndex > -1 && item.isArmor()) {
            // add two labels
            val labels = ArrayList<String>()
            // Armor always has two positions: 0 for equipped and 1 for unequipped.
            val equipped = getString(R.string.equipped)
            val unequipped = getString(R.string.unequipped)
            labels.add(equipped)
            labels.add(unequipped)

            (findViewById(R.id.equip_toggle) as ToggleSwitch).setLabels(labels)
            Log.i (TAG, "${player.items[itemIndex].equipped}")
            // Only an exact match with the equipped label selects position 0; anything else, null
            // included, selects unequipped.
            if (player.items[itemIndex].equipped == equipped) {
                (findViewById(R.id.equip_toggle) as ToggleSwitch).checkedTogglePosition = labels.indexOf(equipped)
            } else {
                (findViewById(R.id.equip_toggle) as ToggleSwitch).checkedTogglePosition = labels.count() - 1
            }
            (findViewById(R.id.equip_toggle) as ToggleSwitch).visibility = View.VISIBLE
            (findViewById(R.id.equip_toggle) as ToggleSwitch).setOnToggleSwitchChangeListener(EquipArmorListener(this, labels))
        // else if gear, show quantity picker
        } else if (itemIndex > -1 && item.isGear()) {
            (findViewById(R.id.quantity_block) as LinearLayout).visibility = View.VISIBLE
            (findViewById(R.id.quantity_picker) as QuantityPicker).setQuantity(player.items[itemIndex].quantity)
            (findViewById(R.id.quantity_picker) as QuantityPicker).setOnQuantityChangeListener(QuantityListener(this))
        }

        // The listener is registered here and runs after the first layout pass on tablets.
        if (ConfigUtils.isTablet(this)) {
            val view = findViewById(R.id.details_container) as LinearLayout
            val observer = view.getViewTreeObserver()
            observer.addOnGlobalLayoutListener (ResizeListener(view, this))
        }
    }

    /**
     * The realm is closed after the superclass teardown; the listeners write through it and cannot
     * be used after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    // sizes the window to the details container once it has been laid out
    public class ResizeListener(val view: View, val activity: ItemDetailsActivity) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Global layout can fire many times. The listener waits for a non-zero measured size, then
         * removes itself so the window is resized once.
         */
        override public fun onGlobalLayout() {
            if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
                val observer = view.getViewTreeObserver()
                observer.removeOnGlobalLayoutListener(this)

                // Fits the activity window to the container's laid-out width and height.
                activity.getWindow().setLayout(
                    (activity.findViewById(R.id.details_container) as LinearLayout).width,
                    (activity.findViewById(R.id.details_container) as LinearLayout).height
                )
            }
        }
    }

    /**
     * Saves the chosen label into the player's copy of the weapon, then reports RESULT_OK and
     * closes.
     */
    public class EquipWeaponListener(val activity: ItemDetailsActivity, val labels: ArrayList<String>): OnToggleSwitchChangeListener() {
        public override fun onPositionChanged(position: Int) {
            // The toggle position indexes labels; for [one-handed, two-handed, unequipped],
            // position 1 stores the two-handed string.
            val transaction = SetWeaponEquippedTransaction(this, position)
            activity.realm.executeTransaction(transaction)
            activity.setResult(AppCompatActivity.RESULT_OK)
            activity.finish()
        }

        /**
         * Reads player and itemIndex from the activity when the transaction executes, not when it
         * is built.
         */
        public class SetWeaponEquippedTransaction(val listener: EquipWeaponListener, val position: Int) : Realm.Transaction {
            public override fun execute(realm: Realm) {
                val item = listener.activity.player.items[listener.activity.itemIndex] as Item
                item.equipped = listener.labels[position]
            }
        }
    }

    /**
     * Works like the weapon listener: the chosen armor label is saved, then the screen closes with
     * RESULT_OK.
     */
    public class EquipArmorListener(val activity: ItemDetailsActivity, val labels: ArrayList<String>): OnToggleSwitchChangeListener() {
        public override fun onPositionChanged(position: Int) {
            val transaction = SetArmorEquippedTransaction(this, position)
            activity.realm.executeTransaction(transaction)
            activity.setResult(AppCompatActivity.RESULT_OK)
            activity.finish()
        }

        /**
         * Position 0 stores the equipped label and position 1 the unequipped label.
         */
        public class SetArmorEquippedTransaction(val listener: EquipArmorListener, val position: Int) : Realm.Transaction {
            public override fun execute(realm: Realm) {
                val item = listener.activity.player.items[listener.activity.itemIndex] as Item
                item.equipped = listener.labels[position]
            }
        }
    }

    /**
     * Each picker change is written immediately and the screen stays open; prevValue, notify and
     * source are not used.
     */
    public class QuantityListener(val activity: ItemDetailsActivity) : PickerChangeListener {
        public override fun onQuantityChanged(prevValue: Int, newValue: Int, notify: Boolean, source: QuantityPicker) {
            val transaction = SetQuantityTransaction(this, newValue)
            activity.realm.executeTransaction(transaction)
        }

        public class SetQuantityTransaction(val listener: QuantityListener, val quantity: Int): Realm.Transaction {
            public override fun execute(realm: Realm) {
                // Overwrites the quantity on the player's item at itemIndex with the picker's new
                // value.
                listener.activity.player.items[listener.activity.itemIndex].quantity = quantity
            }
        }

        /**
         * An out-of-range request is ignored, so no transaction runs and the stored quantity keeps
         * its last value.
         */
        public override fun onQuantityOutOfRange() { }
    }

}
