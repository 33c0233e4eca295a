/*
 * Lists the available classes and marks each one the player already holds. For each bound row it
 * compares the class name with the names of the player's MultiClass entries. A match shows the
 * equipped label and turns the row's selected flag off, so ClassSelectionViewHolder ignores a tap
 * on it. A row with no match hides the label and allows the tap, which reaches the listener set
 * here.
 */
package io.vokal.d20.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.model.MultiClass;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.model.PlayerClass;

import java.util.ArrayList;

public final class ClassSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ClassSelectionListener listener;
    private Player player;
    private int selectedPosition;
    private ArrayList<PlayerClass> allItems;
    private Context context;

    private ArrayList<PlayerClass> items;

    public void setListener(ClassSelectionListener classSelectionListener) {
        listener = classSelectionListener;
    }

    public ClassSelectionListener getListener() {
        return listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ClassSelectionAdapter(ArrayList<PlayerClass> items, Player player, Context context) {
        super();
        // All three arguments are null-checked before any field is set.
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(context, "context");
        this.player = player;
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only ClassSelectionViewHolder rows are filled, and onCreateViewHolder makes no other
        // kind.
        if (holder instanceof ClassSelectionViewHolder) {
            PlayerClass pc = this.items.get(position);
            ((ClassSelectionViewHolder) holder).setPlayerClass(pc);
            ((ClassSelectionViewHolder) holder).getTitle().setText(pc.getName());

            boolean hasClass = false;

            // Classes the player already has are marked and cannot be picked again
            for (MultiClass multi : this.player.getClasses()) {
                PlayerClass cls = multi.getCls();
                // The match is by name only, and areEqual treats two nulls as equal. A player
                // holding Wizard marks the Wizard row even when it is a different PlayerClass
                // object.
                if (Intrinsics.areEqual(cls != null ? cls.getName() : null, pc.getName())) {
                    ((ClassSelectionViewHolder) holder).getEquipped().setVisibility(View.VISIBLE);
                    ((ClassSelectionViewHolder) holder).setSelected(false);
                    // The loop goes on after a match; any later match repeats the same settings.
                    hasClass = true;
                }
            }
            // Both paths set the label and the flag, so a recycled holder never keeps the previous
            // row's state.
            if (!hasClass) {
                ((ClassSelectionViewHolder) holder).getEquipped().setVisibility(View.GONE);
                ((ClassSelectionViewHolder) holder).setSelected(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(this.context)
                .inflate(LayoutIds.class_selection_row, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ClassSelectionViewHolder(this, v);
    }

}
