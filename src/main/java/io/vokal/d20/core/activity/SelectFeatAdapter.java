/*
 * Binds a Realm query result of feats to selection rows. A row is marked when its feat key is in
 * selectedKeys. A click on the row is routed to the select callback, and a click on its details
 * view to the details callback. Both callbacks start as shared no-op singletons, so clicks before
 * the setters are called do nothing instead of failing. Listeners read the callbacks at click
 * time, so the callbacks can be set before or after binding.
 */
package io.vokal.d20.core.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import io.realm.RealmResults;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.model.Feat;
import io.vokal.d20.core.util.ConfigUtils;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SelectFeatAdapter extends RecyclerView.Adapter {
    private Function1<Feat, Unit> detailsCallback;
    private Function1<Feat, Unit> selectCallback;
    /**
     * Callers fill this live set through getSelectedKeys; changes appear only when rows are bound
     * again.
     */
    private HashSet<String> selectedKeys;
    /**
     * Read by position on each bind, and its size is read on each getItemCount call.
     */
    private RealmResults<Feat> feats;

    public SelectFeatAdapter(RealmResults<Feat> feats) {
        super();
        this.feats = feats;
        // Defaults keep both callbacks non-null from construction onward.
        this.selectCallback = NoOpFeatCallbackAlt.INSTANCE;
        this.detailsCallback = NoOpFeatCallback.INSTANCE;
        this.selectedKeys = new HashSet();
    }

    public final Function1<Feat, Unit> getSelectCallback() {
        return this.selectCallback;
    }

    public FeatViewHolder createFeatViewHolder(ViewGroup parent, int viewType) {
        return new FeatViewHolder(this, ConfigUtils.inflate(parent, LayoutIds.feature_selection_row, false));
    }

    public final void setSelectCallback(Function1<Feat, Unit> callback) {
        this.selectCallback = callback;
    }

    public void bindViewHolder(FeatViewHolder holder, int position) {
        Feat feat = this.feats.get(position);
        holder.getNameView().setText(feat.getName());
        // A hash lookup on the feat's key: if selectedKeys holds that key, the marker shows; an
        // empty set marks no rows.
        if (CollectionsKt.contains(this.selectedKeys, feat.getKey())) {
            holder.getEquippedView().setVisibility(View.VISIBLE);
        } else {
            // Reset on every bind because recycled holders may still show a previous row's marker.
            holder.getEquippedView().setVisibility(View.GONE);
        }
        // Fresh listeners per bind carry this position's feat, so a recycled holder never reports
        // its old feat.
        holder.itemView.setOnClickListener(new FeatClickListener(this, feat));
        holder.getDetailsView().setOnClickListener(new DetailsButtonListener(this, feat));
    }

    public final Function1<Feat, Unit> getDetailsCallback() {
        return this.detailsCallback;
    }

    public final void setDetailsCallback(Function1<Feat, Unit> callback) {
        this.detailsCallback = callback;
    }

    /**
     * Returns the adapter's own set, not a copy, so additions by callers affect later binds.
     */
    public final HashSet<String> getSelectedKeys() {
        return this.selectedKeys;
    }

    public int getItemCount() {
        return this.feats.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FeatViewHolder.
        this.bindViewHolder((FeatViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createFeatViewHolder(parent, viewType);
    }
}
