/*
 * Feeds the title screen's list: one row per Player in a live realm result, followed by a single
 * trailing row for creating a new character. Item count and view types come from the result size.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills player
 * rows and attaches listeners that open or delete the character. onItemRemoved is the notification
 * path used after a player is deleted.
 */
package io.vokal.d20;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

import io.realm.RealmResults;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.model.PlayerKt;
import io.vokal.d20.core.util.ConfigUtils;

public final class CharacterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final TitleActivity activity;
    private final int viewTypeNew;
    /**
     * Never assigned, so it stays 0 and differs from viewTypeNew, which is 1.
     */
    private int viewTypeNormal;
    private RealmResults<Player> characters;
    private Context context;

    public final void refresh() {
        this.notifyDataSetChanged();
    }

    public final void onItemRemoved(int position) {
        this.notifyItemRemoved(position);
        // Called after the result has shrunk, so the range covers the rows that shifted up:
        // removing position 1 from 5 players leaves 4, which refreshes positions 1 to 3.
        this.notifyItemRangeChanged(position, this.characters.size() - position);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        // The extra item is the new-character row, so 3 players give 4 items.
        return this.characters.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets viewTypeNew; with 3 players, positions 0 to 2 are player
        // rows and 3 is the new row.
        return position < this.getItemCount() - 1 ? this.viewTypeNormal : this.viewTypeNew;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Player player;
        if (holder instanceof PlayerViewHolder) {
            // Player rows occupy positions 0 to size minus 1, so the position indexes the result
            // directly.
            player = this.characters.get(position);
            ((PlayerViewHolder)holder).getNameView().setText(String.valueOf(player.getName()));
            ((PlayerViewHolder)holder).getLevelView().setText(String.valueOf(PlayerKt.raceAndLevels(player)));
            // The avatar is loaded only when an image is stored; otherwise the layout's own image
            // stays.
            if (player.getPlayerImage() != null) {
                Glide.with(((PlayerViewHolder)holder).getAvatarView().getContext()).load(PlayerKt.decodedImage(player)).dontAnimate().placeholder(R.drawable.default_avatar).into(((PlayerViewHolder)holder).getAvatarView());
            }

            ((PlayerViewHolder)holder).getAvatarView().setOnClickListener(new CharacterClickListener(this, player));
            ((PlayerViewHolder)holder).getAvatarView().setOnLongClickListener(new CharacterLongClickListener(this, holder));
        } else if (holder instanceof NewCharacterViewHolder) {
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = ConfigUtils.inflate(parent, viewType == this.viewTypeNew ? R.layout.new_character_view : R.layout.title_portrait, false);
        return viewType == this.viewTypeNew ? new NewCharacterViewHolder(this, itemView) : new PlayerViewHolder(this, itemView);
    }

    /**
     * characters and context must be non-null; activity is not checked.
     */
    public CharacterAdapter(TitleActivity activity, RealmResults characters, Context context) {
        Intrinsics.checkNotNullParameter(characters, "characters");
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = activity;
        this.characters = characters;
        this.context = context;
        this.viewTypeNew = 1;
    }
}
