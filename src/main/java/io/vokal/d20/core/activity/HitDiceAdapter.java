/*
 * Lists one row per hit-dice entry of the activity's player, showing the class name, a die-size
 * suffix and a quantity picker capped at that class's level. Rows are matched by position: the
 * hit-dice entry and the class entry at the same index are read together, so both lists must have
 * the same order and length. Each bound row gets a HitDiceQuantityListener, which reports the
 * change through the tracking methods here and then writes the new count in a Realm transaction
 * through HitDiceUpdateTask.
 */
package io.vokal.d20.core.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.segment.analytics.Properties;

import io.vokal.d20.core.ColorResources;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.model.HitDice;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.model.PlayerClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HitDiceAdapter extends RecyclerView.Adapter<HitDiceViewHolder> {
    private Player mPlayer;
    final HitDicePickerActivity activity;

    public HitDiceAdapter(HitDicePickerActivity activity, Player mPlayer) {
        super();
        Intrinsics.checkNotNullParameter(mPlayer, "mPlayer");
        this.activity = activity;
        this.mPlayer = mPlayer;
    }

    @Override
    public HitDiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.hitdice_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");

        return new HitDiceViewHolder(this, v);
    }

    /**
     * Sends a hit_dice_gained analytics event with the amount as its only property; the Properties
     * capacity of 1 matches that one value.
     */
    public final void trackHitDiceGained(int amount) {
        Properties params = new Properties(1);
        params.putValue("amount", Integer.valueOf(amount));
        this.activity.getAnalytics().track("hit_dice_gained", params);
    }

    /**
     * Called from onBindViewHolder; the position must exist in both the hit-dice list and the
     * class list, or get throws.
     */
    public void bindHolder(HitDiceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Shared with the quantity listener so it can update the same HitDice entry
        Ref.ObjectRef<HitDice> hitDiceRef = new Ref.ObjectRef<>();
        hitDiceRef.element = activity.getPlayer().getHitDice().get(position);
        PlayerClass cls = activity.getPlayer().getClasses().get(position).getCls();
        // A class entry without its class object ends binding with a NullPointerException before
        // any view is touched.
        if (cls == null) {
            Intrinsics.throwNpe();
        }
        holder.getClassName().setText(cls.getName());
        // Example: a class whose hit die is 8 shows the suffix d8.
        holder.getDicePicker().setSuffix("d" + cls.getHitDice());
        holder.getDicePicker().setQuantity(hitDiceRef.element.getAvailable());
        // A class can hold at most one available die per level, so a level 3 class caps the picker
        // at 3.
        holder.getDicePicker().setMaxQuantity(
                activity.getPlayer().getClasses().get(position).getLevel());
        // Even rows get the light background and odd rows the dark one, so adjacent rows
        // alternate.
        if (position % 2 == 0) {
            holder.getClassName().setBackgroundResource(ColorResources.row_light);
        } else {
            holder.getClassName().setBackgroundResource(ColorResources.row_dark);

        }

        // A new listener is made on each bind and replaces the one the recycled picker held, so
        // changes go to this row's HitDice.
        holder.getDicePicker().setOnQuantityChangeListener(
                new HitDiceQuantityListener(this, hitDiceRef));

    }

    public final void trackHitDiceSpent(int amount) {
        Properties params = new Properties(1);
        params.putValue("amount", Integer.valueOf(amount));
        this.activity.getAnalytics().track("hit_dice_spent", params);
    }

    @Override
    public int getItemCount() {
        // The count comes from the hit-dice list alone; bindHolder assumes the class list is at
        // least this long.
        return this.activity.getPlayer().getHitDice().size();
    }

    @Override
    public void onBindViewHolder(HitDiceViewHolder holder, int position) {
        bindHolder(holder, position);
    }

}
