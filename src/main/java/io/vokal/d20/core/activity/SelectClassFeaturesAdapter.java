/*
 * Binds a list of class features to selection rows for SelectClassFeaturesActivity. Each row is
 * marked when the player already has that feature. Each row also gets a row-click listener that
 * may add the feature and a details-view listener that opens its details. Positions index straight
 * into the features list.
 */
package io.vokal.d20.core.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.model.ClassFeature;
import io.vokal.d20.core.model.Player;

import java.util.ArrayList;

public final class SelectClassFeaturesAdapter extends RecyclerView.Adapter {
    final SelectClassFeaturesActivity activity;
    /**
     * Read by position on each bind; its size is the item count.
     */
    private ArrayList<ClassFeature> features;
    /**
     * Read at bind time to decide which rows show the equipped marker; EquipClickListener adds to
     * its feature list.
     */
    private Player player;

    public SelectClassFeaturesAdapter(SelectClassFeaturesActivity activity, ArrayList features, Player player) {
        super();
        this.activity = activity;
        this.features = features;
        this.player = player;
    }

    /**
     * Only one row type is created; viewType is ignored.
     */
    public ClassFeatureViewHolder createFeatureViewHolder(ViewGroup parent, int viewType) {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.feature_selection_row, parent, false);
        return new ClassFeatureViewHolder(this, itemView);
    }

    public final Player getPlayer() {
        return this.player;
    }

    public void bindViewHolder(ClassFeatureViewHolder holder, int position) {
         ClassFeature feature = this.features.get(position);
        holder.getName().setText(feature.getName());
         // indexOf compares by equals, so a feature counts as equipped only if an equal object is
         // in the player's list.
         boolean equipped = this.player.getClassFeatures().indexOf(feature) > -1;
        if (equipped) {
            holder.getEquipped().setVisibility(View.VISIBLE);
        } else {
            // Reset on every bind because recycled holders may still show a previous row's marker.
            holder.getEquipped().setVisibility(View.GONE);
        }
        // New listeners are made on every bind, each capturing this row's feature and its equipped
        // snapshot.
        holder.getView().setOnClickListener(new EquipClickListener(this, equipped, feature));
        holder.getDetails().setOnClickListener(new OpenDetailsListener(this, feature));
    }

    public int getItemCount() {
        return this.features.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ClassFeatureViewHolder.
        this.bindViewHolder((ClassFeatureViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createFeatureViewHolder(parent, viewType);
    }
}
