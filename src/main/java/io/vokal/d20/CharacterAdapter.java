package io.vokal.d20;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.g_2;

import io.realm.ca;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.model.PlayerKt;
import io.vokal.d20.core.util.ConfigUtils;

public final class CharacterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final TitleActivity activity;
    private final int viewTypeNew;
    private int viewTypeNormal;
    private ca<Player> characters;
    private Context context;

    public final void refresh() {
        this.notifyDataSetChanged();
    }

    public final void onItemRemoved(int position) {
        this.notifyItemRemoved(position);
        this.notifyItemRangeChanged(position, this.characters.size() - position);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.characters.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < this.getItemCount() - 1 ? this.viewTypeNormal : this.viewTypeNew;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        c.f.b.j.b(holder, "holder");
        Object player;
        if (holder instanceof PlayerViewHolder) {
            player = this.characters.a(position);
            ((PlayerViewHolder)holder).getNameView().setText((CharSequence)String.valueOf(((Player)player).getName()));
            ((PlayerViewHolder)holder).getLevelView().setText((CharSequence)String.valueOf(PlayerKt.raceAndLevels((Player)player)));
            if (((Player)player).getPlayerImage() != null) {
                g_2.b(((PlayerViewHolder)holder).getAvatarView().getContext()).a(PlayerKt.decodedImage((Player)player)).a().a(R.drawable.default_avatar).a(((PlayerViewHolder)holder).getAvatarView());
            }

            ((PlayerViewHolder)holder).getAvatarView().setOnClickListener((View.OnClickListener)(new CharacterClickListener(this, (Player)player)));
            ((PlayerViewHolder)holder).getAvatarView().setOnLongClickListener((View.OnLongClickListener)(new CharacterLongClickListener(this, (RecyclerView.ViewHolder)holder)));
        } else if (holder instanceof NewCharacterViewHolder) {
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        c.f.b.j.b(parent, "parent");
        View itemView = ConfigUtils.inflate(parent, viewType == this.viewTypeNew ? R.layout.new_character_view : R.layout.title_portrait, false);
        return (RecyclerView.ViewHolder)(viewType == this.viewTypeNew ? new NewCharacterViewHolder(this, itemView) : new PlayerViewHolder(this, itemView));
    }

    public CharacterAdapter(TitleActivity activity, ca characters, Context context) {
        c.f.b.j.b(characters, "characters");
        c.f.b.j.b(context, "context");
        this.activity = activity;
        this.characters = characters;
        this.context = context;
        this.viewTypeNew = 1;
    }
}
