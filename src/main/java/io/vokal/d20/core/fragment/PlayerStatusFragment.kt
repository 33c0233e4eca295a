/*
 * Shows a player's current and maximum hit points and experience, with buttons to heal, add
 * temporary hit points, take damage and rest. onCreateView gets the player and the Realm from the
 * hosting activity, fills the labels and attaches nested listener classes to the views. Each
 * hit-point change runs inside a Realm transaction that changes the player and refreshes the hp
 * label; heal and damage changes also send an analytics event. The nested classes reach the
 * fragment through chains of owner fields, so they must only run after onCreateView has set player
 * and hp.
 */
package io.vokal.d20.core.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import io.realm.Realm
import io.vokal.d20.core.IntegerResources
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.activity.EnterDetailsActivity
import io.vokal.d20.core.activity.HitDicePickerActivity
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.model.heal
import io.vokal.d20.core.model.healTemp
import io.vokal.d20.core.model.level
import io.vokal.d20.core.model.takeDamage
import kotlin.properties.Delegates

class PlayerStatusFragment : Fragment() {


    /**
     * Set only in onCreateView from the hosting activity; reading it earlier throws
     * IllegalStateException.
     */
    private var player: Player by Delegates.notNull()

    companion object {
        // Request code used when the parent fragment opens EnterDetailsActivity
        var statusCode = 50
    }


    /**
     * On tablets it shows an update-stats dialog fragment; on phones it opens EnterDetailsActivity
     * for this player's key. Returning true consumes the long press.
     */
    class UpdateStatsLongClickListener(val fragment: PlayerStatusFragment) : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            if (ConfigUtils.isTablet(fragment.activity)) {
                val transaction = fragment.fragmentManager.beginTransaction()

                        // Removing any dialog already shown under the same tag keeps two copies
                        // from stacking.
                        val prev = fragment.fragmentManager.findFragmentByTag("update_stats_dialog");
                        if (prev != null) {
                            transaction.remove(prev);
                        }
                        // The transaction goes on the back stack, so the back button reverses it.
                        transaction.addToBackStack(null);

                        // show(transaction, tag) adds the dialog and commits the prepared
                        // transaction.
                        ScoreFragmentFactory.createScoreFragment(DialogHost.updateStatsMode()).show(transaction, "update_stats_dialog");
            } else {
                val intent = Intent(fragment.activity, EnterDetailsActivity::class.java);
                intent.putExtra(EnterDetailsActivity.EnterDetailsExtras.playerKeyExtra(), fragment.player.key);
                // The result is requested through the parent fragment, so the parent's
                // onActivityResult receives it under statusCode, not this fragment's.
                fragment.parentFragment.startActivityForResult(intent, PlayerStatusFragment.statusCode);
            }

            return true;
        }
    }


    /**
     * Created on first use, so the fragment must be attached to an activity when the first track
     * call runs.
     */
    val analytics : Analytics by lazy {
        Analytics.with(activity)
    }


    /**
     * A plain click opens a numeric input dialog, and its Done button applies the entered value as
     * temporary hit points.
     */
    class HealTempClickListener(val fragment: PlayerStatusFragment, val realm: Realm) : View.OnClickListener {
        override fun onClick(v: View) {
            val inflater = LayoutInflater.from(fragment.activity);
            val body = inflater.inflate(LayoutIds.input_dialog, null, false);

            val title = body.findViewById(ViewIds.dialog_title_text)  as TextView;
            title.setText(fragment.getString(StringResourceIds.heal_temp));

            val input = body.findViewById(ViewIds.dialog_input)  as EditText;
            input.setHint(fragment.getString(StringResourceIds.heal_hint));
            // The keyboard shows digits only, but the callback still checks the text with
            // toIntOrNull before using it.
            input.setInputType(InputType.TYPE_CLASS_NUMBER);

            // customView(body, false) places the inflated layout in the dialog without wrapping it
            // in a scroll view.
            MaterialDialog.Builder(fragment.activity).customView(body, false).positiveText(StringResourceIds.done).onPositive(HealTempDialogCallback(this, input)).show()
        }


        class HealTempDialogCallback(val owner: HealTempClickListener, val input: EditText) : MaterialDialog.SingleButtonCallback {
            override fun onClick(materialDialog: MaterialDialog, dialogAction: DialogAction) {
                // Empty input, or a number too large for Int, closes the dialog without opening a
                // transaction, so toInt() inside it always succeeds.
                if (input.getText().toString().toIntOrNull() != null) {
                            owner.realm.executeTransaction(HealTempTransaction(this));
                }
            }


            /**
             * Reads the text again inside the transaction. Unlike heal and damage, it sends no
             * analytics event.
             */
            class HealTempTransaction(val owner: HealTempDialogCallback) : Realm.Transaction {
                override fun execute(realm: Realm?) {
                                // For input "5", this calls healTemp(player, 5), and the label
                                // then shows hp plus temp_hp.
                                healTemp(owner.owner.fragment.player, owner.input.text.toString().toInt());

                                owner.owner.fragment.updateHpText();
                }
            }
        }
    }

    /**
     * A long press opens a dialog for an exact amount. Because returning true consumes the press,
     * the ordinary click, handled by QuickHealClickListener for 1 point, does not also fire.
     */
    class HealLongClickListener(val fragment: PlayerStatusFragment, val realm: Realm) : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {

            val inflater = LayoutInflater.from(fragment.activity);
            val body = inflater.inflate(LayoutIds.input_dialog, null, false);

            val title = body.findViewById(ViewIds.dialog_title_text) as TextView;
            title.setText(fragment.getString(StringResourceIds.heal));

            val input = body.findViewById(ViewIds.dialog_input) as EditText;
            input.setHint(fragment.getString(StringResourceIds.heal_hint));
            input.setInputType(InputType.TYPE_CLASS_NUMBER);

            MaterialDialog.Builder(fragment.activity).customView(body, false).positiveText(StringResourceIds.done).onPositive(HealDialogCallback(this, input)).show();

            return true
        }


        /**
         * Empty or non-numeric input closes the dialog without opening a transaction.
         */
        class HealDialogCallback(val owner: HealLongClickListener, val input: EditText) : MaterialDialog.SingleButtonCallback {
            override fun onClick(materialDialog: MaterialDialog, dialogAction: DialogAction) {
                if (input.getText().toString().toIntOrNull() != null) {
                         owner.realm.executeTransaction(HealTransaction(this));
                }

            }


            /**
             * Parses the input once so that the healing applied and the amount tracked are the
             * same number.
             */
            class HealTransaction(val owner: HealDialogCallback) : Realm.Transaction {
                override fun execute(realm: Realm?) {
                    val heal = input().toInt();
                    heal(owner.owner.fragment.player, heal);

                    owner.owner.fragment.updateHpText();

                    owner.owner.fragment.trackHealing(heal);

                }

                private fun input(): String {
                    return owner.input.text.toString();
                }

            }
        }
    }

    /**
     * A long press on the damage button asks for an exact damage amount. A plain click is handled
     * by QuickTakeDamageClickListener.
     */
    class TakeDamageLongClickListener(val fragment: PlayerStatusFragment, val realm: Realm) : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {

            val inflater = LayoutInflater.from(fragment.activity)
            val body = inflater.inflate(LayoutIds.input_dialog, null, false)

            val title = body.findViewById(ViewIds.dialog_title_text) as TextView;
            title.setText(fragment.getString(StringResourceIds.take_damage));

            val input = body.findViewById(ViewIds.dialog_input) as EditText;
            input.setHint(fragment.getString(StringResourceIds.heal_hint));
            input.setInputType(InputType.TYPE_CLASS_NUMBER);

            MaterialDialog.Builder(fragment.activity).customView(body, false).positiveText(StringResourceIds.done).onPositive(TakeDamageDialogCallback(this, input)).show();

            return true
        }


        /**
         * Input that toIntOrNull rejects is ignored, so toInt() inside the transaction cannot
         * fail.
         */
        class TakeDamageDialogCallback(val owner: TakeDamageLongClickListener, val input: EditText) : MaterialDialog.SingleButtonCallback {
            override fun onClick(materialDialog: MaterialDialog, dialogAction: DialogAction) {
                if (input.getText().toString().toIntOrNull() != null) {
                    owner.realm.executeTransaction(TakeDamageTransaction(this));
                }
            }


            /**
             * For input "7", this calls takeDamage(player, 7), refreshes the label and tracks
             * damage_taken with amount 7.
             */
            class TakeDamageTransaction(val owner: TakeDamageDialogCallback) : Realm.Transaction {
                override fun execute(realm: Realm?) {
                    val dmg = owner.input.text.toString().toInt();
                    takeDamage(owner.owner.fragment.player, dmg)

                    owner.owner.fragment.updateHpText();

                    owner.owner.fragment.trackDamage(dmg);

                }

            }
        }
    }

    /**
     * Each click deals exactly 1 damage without a dialog.
     */
    class QuickTakeDamageClickListener(val fragment: PlayerStatusFragment, val realm: Realm) : View.OnClickListener {
        override fun onClick(v: View) {
            realm.executeTransaction(QuickTakeDamageTransaction(this))
        }


        class QuickTakeDamageTransaction(val owner: QuickTakeDamageClickListener) : Realm.Transaction {
            override fun execute(realm: Realm?) {
                takeDamage(owner.fragment.player, 1);

                owner.fragment.updateHpText();

                owner.fragment.trackDamage(1);
            }

        }
    }

    /**
     * Each click heals exactly 1 point without a dialog.
     */
    class QuickHealClickListener(val fragment: PlayerStatusFragment, val realm: Realm) : View.OnClickListener {
        override fun onClick(v: View) {
            realm.executeTransaction(QuickHealTransaction(this));
        }


        class QuickHealTransaction(val owner: QuickHealClickListener) : Realm.Transaction {
            override fun execute(realm: Realm?) {
                heal(owner.fragment.player, 1);

                owner.fragment.updateHpText();
                owner.fragment.trackHealing(1);
            }

        }
    }

    /**
     * Assigned in onCreateView; calling updateHpText before that throws IllegalStateException.
     */
    private var hp: TextView by Delegates.notNull()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(io.vokal.d20.core.LayoutIds.hitpoints, container, false);
        // The hosting activity must implement PlayerHolder and RealmHolder, or these casts throw
        // ClassCastException.
        player = (getActivity() as PlayerHolder).player;
        val realm = (getActivity() as RealmHolder).realm;

        // The entry at index level is the experience needed for the next level.
        val levelTable = getResources().getIntArray(IntegerResources.experience);

        var nextXpReq = "-";
        // At level 3 the label reads "xp/levelTable[3] XP". At level 20 or above it shows "-", so
        // the table needs at least 20 entries.
        if (player.level() < 20) nextXpReq = levelTable.get(player.level()).toString() + "";

        val xp = rootView.findViewById(ViewIds.experience) as TextView
        xp.setText(player.xp.toString() + "/" + nextXpReq + " " + getString(StringResourceIds.xp));

        hp = rootView.findViewById(ViewIds.hp) as TextView
        updateHpText();

        val max = rootView.findViewById(ViewIds.max_hp) as TextView;
        // The maximum is written only once here; the transactions refresh only the current-hp
        // label.
        max.setText(" / " + player.max_hp);

        rootView.setLongClickable(true);
        rootView.setOnLongClickListener(UpdateStatsLongClickListener(this));

        val healBtn = rootView.findViewById(ViewIds.heal) as Button;

        healBtn.setOnLongClickListener(HealLongClickListener(this, realm));

        healBtn.setOnClickListener(QuickHealClickListener(this, realm));

        val healTmpBtn = rootView.findViewById(ViewIds.heal_temp) as Button;
        healTmpBtn.setOnClickListener(HealTempClickListener(this, realm));

        val takeDmgBtn = rootView.findViewById(ViewIds.take_damage) as Button;
        takeDmgBtn.setOnLongClickListener(TakeDamageLongClickListener(this, realm));
        takeDmgBtn.setOnClickListener(QuickTakeDamageClickListener(this, realm));

        val restButton = rootView.findViewById(ViewIds.rest) as Button;
        // Rest opens the hit dice picker for this player.
        restButton.setOnClickListener(HitDiceClickListener(this));

        return rootView;
    }

    /**
     * Shows current plus temporary hit points, so hp 12 and temp_hp 5 display "15". The
     * transactions call it after every change.
     */
    fun updateHpText() {
        hp.setText((player.hp + player.temp_hp).toString())
    }

    class HitDiceClickListener(val fragment: PlayerStatusFragment) : View.OnClickListener {
        override fun onClick(v: View) {

            val intent = Intent(fragment.activity, HitDicePickerActivity::class.java);
            intent.putExtra(HitDicePickerActivity.getNameExtra(), fragment.player.key);
            // Started from this fragment itself with request code 1, unlike stat editing, which
            // goes through the parent fragment.
            fragment.startActivityForResult(intent, 1);
        }
    }


    /**
     * Sends a "healing_taken" event with one "amount" property; the 1 passed to Properties is only
     * its initial capacity.
     */
    fun trackHealing(heal: Int) {
        val params = Properties(1);
        params.putValue("amount", heal)
        analytics.track("healing_taken", params);
    }


    /**
     * Sends a "damage_taken" event shaped like the healing event.
     */
    fun trackDamage(dmg: Int) {
        val params = Properties(1);
        params.putValue("amount", dmg)
        analytics.track("damage_taken", params);
    }

    /**
     * Only delegates to the base class; player and hp keep their values after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView();
    }
}
