/*
 * Loads one player from Realm by an intent extra and shows five quantity pickers filled with that
 * player's cp, sp, ep, gp and pp coin counts. Tapping a picker's text opens a numeric dialog that
 * can replace its value. Pressing done writes all five picker values back to the player in one
 * Realm transaction, returns RESULT_OK and goes back. On tablets the toolbar is hidden and the
 * window is sized to its content after the first real layout pass.
 */
package io.vokal.d20.core.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Realm
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.util.ResourceText
import io.vokal.d20.core.widget.QuantityPicker

class MoneyPickerActivity : AppCompatActivity(), RealmHolder {

    /**
     * Opened on first use with the app's D20Config, and first used through the player property
     * during onCreate.
     */
    override val realm: Realm by lazy {
        Realm.getInstance(D20Config.getInstance(this))
    }

    /**
     * The intent must carry, under extraKey, the key of an existing Player; if no row matches, the
     * cast fails on first access, which happens in onCreate.
     */
    val player: Player by lazy {
        realm
                .where(Player::class.java)
                .equalTo("key", intent.getStringExtra(extraKey))
                .findFirst() as Player
    }

    /**
     * The dialog starts from the picker's current quantity, so confirming without editing leaves
     * the value unchanged; for example, a picker at 5 set to "40" becomes 40.
     */
    private fun showInputDialog(picker: QuantityPicker) {
        @SuppressLint("InflateParams")
        val view = LayoutInflater.from(this).inflate(LayoutIds.input_dialog, null, false)
        val titleText = view.findViewById(ViewIds.dialog_title_text) as TextView
        titleText.text = getString(StringResourceIds.add_money)
        val input = view.findViewById(ViewIds.dialog_input) as EditText
        input.hint = getString(StringResourceIds.add_money)
        // A number-class input gives a digit keyboard, so the entry is normally parsed as a
        // non-negative whole number.
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.setText(picker.quantity.toString())
        MaterialDialog.Builder(this)
                .customView(view, false)
                .positiveText(StringResourceIds.done)
                .onPositive({ _, _ ->
                    val entered = input.text.toString()
                    // An empty entry, or one that does not fit an Int, leaves the picker's quantity
                    // unchanged.
                    if (entered.isNotEmpty()) {
                        picker.quantity = entered.toIntOrNull() ?: picker.quantity
                    }
                })
                .show()
    }

    /**
     * Wraps the base context with Calligraphy so that views inflated by this activity get that
     * library's font handling.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(context))
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because every findViewById below reads from it.
        setContentView(LayoutIds.money_picker)

        // Phones use the toolbar as the action bar with a font-styled title; tablets hide it.
        if (!ConfigUtils.isTablet(this)) {
            setSupportActionBar(findViewById(ViewIds.toolbar) as Toolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setTitle(ResourceText.fontSpannableFromResource(this, StringResourceIds.coin_pouch))
            }
        } else {
            (findViewById(ViewIds.toolbar) as Toolbar).visibility = View.GONE
        }

        (findViewById(ViewIds.copper_picker) as QuantityPicker).quantity = player.money.cp
        (findViewById(ViewIds.copper_picker) as QuantityPicker).setTextViewClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                // Each click looks the picker up again by id and passes it to the dialog, which
                // writes the typed amount straight into that picker.
                showInputDialog(findViewById(ViewIds.copper_picker) as QuantityPicker)
            }
        })

        (findViewById(ViewIds.silver_picker) as QuantityPicker).quantity = player.money.sp
        (findViewById(ViewIds.silver_picker) as QuantityPicker).setTextViewClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                showInputDialog(findViewById(ViewIds.silver_picker) as QuantityPicker)
            }
        })

        (findViewById(ViewIds.electrum_picker) as QuantityPicker).quantity = player.money.ep
        (findViewById(ViewIds.electrum_picker) as QuantityPicker).setTextViewClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                showInputDialog(findViewById(ViewIds.electrum_picker) as QuantityPicker)
            }
        })

        (findViewById(ViewIds.gold_picker) as QuantityPicker).quantity = player.money.gp
        (findViewById(ViewIds.gold_picker) as QuantityPicker).setTextViewClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                showInputDialog(findViewById(ViewIds.gold_picker) as QuantityPicker)
            }
        })

        (findViewById(ViewIds.platinum_picker) as QuantityPicker).quantity = player.money.pp
        (findViewById(ViewIds.platinum_picker) as QuantityPicker).setTextViewClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                showInputDialog(findViewById(ViewIds.platinum_picker) as QuantityPicker)
            }
        })

        (findViewById(ViewIds.done) as Button).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                // Values are read from the pickers at tap time, so dialog edits are included;
                // leaving without done writes nothing to the player.
                realm.executeTransaction(Realm.Transaction {
                    player.money.cp = (findViewById(ViewIds.copper_picker) as QuantityPicker).quantity
                    player.money.sp = (findViewById(ViewIds.silver_picker) as QuantityPicker).quantity
                    player.money.ep = (findViewById(ViewIds.electrum_picker) as QuantityPicker).quantity
                    player.money.gp = (findViewById(ViewIds.gold_picker) as QuantityPicker).quantity
                    player.money.pp = (findViewById(ViewIds.platinum_picker) as QuantityPicker).quantity
                })
                // Setting the result before going back lets the caller see RESULT_OK when this
                // screen closes.
                setResult(RESULT_OK)
                onBackPressed()
            }
        })

        if (ConfigUtils.isTablet(this)) {
            val view = findViewById(ViewIds.money_container) as LinearLayout
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    // At this point the layout is complete and the
                    // dimensions of this view (and its children) can be obtained
                    if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                        // Removing the listener on the first pass with a non-zero size makes the
                        // resize run only once, since setLayout can itself cause more layout
                        // passes that would call this listener again.
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The window height adds the done button below the container; for example,
                        // a 400 px container and a 48 px button give a 448 px window with the
                        // container's width.
                        window.setLayout(findViewById<View>(ViewIds.money_container).width,
                                findViewById<View>(ViewIds.money_container).height + (findViewById(ViewIds.done) as Button).height)
                    }
                }
            })
        }
    }

    /**
     * extraKey names the intent extra that carries the player key; its setter is private, so only
     * this class can change it, and keyPlayer returns its current value.
     */
    companion object {
        @JvmStatic
        var extraKey = "name"
            private set
        // The form ItemViewHolder starts this screen with.
        fun keyPlayer() = extraKey
    }
}
