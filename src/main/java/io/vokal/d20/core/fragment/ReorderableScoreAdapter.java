/*
 * Backs a drag-to-reorder list of integer scores that starts as StandardBuildFragment's standard
 * scores, and each row shows its score as text. A touch-down on a row hands its holder to the
 * item-touch listener. moveItem reorders the list, tells the RecyclerView, then passes the whole
 * list to the change listener. Both listeners start as no-op singletons, so they can be invoked
 * before any is set.
 */
package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.util.ConfigUtils;
import io.vokal.d20.core.widget.ItemMoveListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReorderableScoreAdapter extends RecyclerView.Adapter<ScoreViewHolder> implements ItemMoveListener {
    @NotNull
    private Function1<? super List<Integer>, Unit> onChangeListener = ScoreListNoOpListener.INSTANCE;
    @NotNull
    private Function1<? super ScoreViewHolder, Unit> onItemTouchListener = ScoreItemNoOpListener.INSTANCE;
    @NotNull
    private ArrayList<Integer> scores = new ArrayList<>();

    @NotNull
    public final Function1<ScoreViewHolder, Unit> getItemTouchListener() {
        return (Function1<ScoreViewHolder, Unit>) onItemTouchListener;
    }

    @NotNull
    public final ArrayList<Integer> getScores() {
        return this.scores;
    }

    public final void setItemTouchListener(@NotNull Function1<? super ScoreViewHolder, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        onItemTouchListener = listener;
    }

    @NotNull
    @Override
    public ScoreViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new ScoreViewHolder(ConfigUtils.inflate(parent, LayoutIds.item_standard_score, false));
    }

    // Swaps neighbours one step at a time so the list follows the dragged item.
    @Override
    public void moveItem(int start, int end) {
        IntProgression intProgression;
        // Moving down: each swap carries the item one place forward. Example: start 0 and end 3 on
        // [15, 14, 13, 12] swap at 0, 1 and 2, giving [14, 13, 12, 15].
        if (start < end) {
            intProgression = RangesKt.until(start, end);
            int first = intProgression.getFirst();
            int last = intProgression.getLast();
            if (first <= last) {
                while (true) {
                    // Both indexes must lie within scores, or Collections.swap throws
                    // IndexOutOfBoundsException.
                    Collections.swap(this.scores, first, first + 1);
                    if (first == last) {
                        break;
                    }
                    first++;
                }
            }
        } else {
            // Moving up or staying put: the progression runs from start down to end + 1 with step
            // -1.
            intProgression = RangesKt.downTo(start, end + 1);
            int first = intProgression.getFirst();
            int last = intProgression.getLast();
            int step = intProgression.getStep();
            if (step > 0) {
                if (first > last) {
                    notifyItemMoved(start, end);
                    this.onChangeListener.invoke(this.scores);
                    return;
                }
            } else if (first < last) {
                notifyItemMoved(start, end);
                this.onChangeListener.invoke(this.scores);
                return;
            }

            // Example: start 3 and end 1 swap at 3 and then at 2, taking the item from index 3 to
            // index 1.
            while (true) {
                Collections.swap(this.scores, first, first - 1);
                if (first == last) {
                    break;
                }
                first += step;
            }
        }
        notifyItemMoved(start, end);
        this.onChangeListener.invoke(this.scores);
    }

    public final void setOnChangeListener(@NotNull Function1<? super List<Integer>, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        onChangeListener = listener;
    }

    @Override
    public void onBindViewHolder(@NotNull ScoreViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.itemView.getContext();
        holder.getValueView().setText(String.valueOf(this.scores.get(position)));
        holder.itemView.setOnTouchListener(new ScoreTouchListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return this.scores.size();
    }

    public ReorderableScoreAdapter() {
        CollectionsKt.addAll(scores, StandardBuildFragment.Companion.getStandardScores());
    }
}
