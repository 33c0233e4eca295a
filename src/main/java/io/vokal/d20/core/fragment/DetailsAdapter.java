/*
 * Drives the background details list from one mixed list: Integer entries stand for section
 * headers, and Note, Trait, Feat and other objects become rows. getItemViewType turns each entry
 * into a view type using BackgroundFragment's companion values, and onCreateViewHolder turns that
 * type back into a layout and holder. onBindViewHolder then fills the holder only when the entry's
 * class matches it. Headers get no binding and are shown as inflated. The list is held by
 * reference, so items are removed outside and this adapter is only told about it.
 */
package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.model.ClassFeature;
import io.vokal.d20.core.model.Feat;
import io.vokal.d20.core.model.Note;
import io.vokal.d20.core.model.Trait;
import io.vokal.d20.core.util.ConfigUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class DetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owning fragment, taken from the constructor without a null check.
     */
    final BackgroundFragment fragment;
    /**
     * Each entry is either an Integer header type or a row object, and the list order is the
     * on-screen order.
     */
    private ArrayList<Object> details;

    /**
     * Only notifies: the entry must already be gone from details, because the changed range is
     * counted from the list's current size. Example: with five entries, removing the one at 1
     * first leaves four, so positions 1 to 3 are rebound to their new indexes.
     */
    public final void removeDetailAt(int position) {
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, this.details.size() - position);
    }

    public final void setDetails(@NotNull ArrayList<Object> newDetails) {
        Intrinsics.checkParameterIsNotNull(newDetails, "newDetails");
        // Replaces the list outright and redraws everything, without item animations.
        this.details = newDetails;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any object that is not a Note, Trait or Feat, including a ClassFeature, gets the feature
        // row type.
        Object item = this.details.get(position);
        int headerValue;
        // An Integer entry becomes the view type itself, so it must equal one of the five header
        // getters for onCreateViewHolder to pick a header layout.
        if (item instanceof Integer) {
            headerValue = ((Integer) item).intValue();
        } else if (item instanceof Note) {
            headerValue = BackgroundFragment.Companion.getNoteRowType();
        } else if (item instanceof Trait) {
            headerValue = BackgroundFragment.Companion.getTraitRowType();
        } else if (item instanceof Feat) {
            headerValue = BackgroundFragment.Companion.getFeatRowType();
        } else {
            headerValue = BackgroundFragment.Companion.getFeatureRowType();
        }
        return headerValue;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Each branch checks the entry's class as well as the holder's. A holder paired with
        // another kind of entry, such as a feature row made for a stray Integer, is left unbound,
        // and a HeaderHolder matches no branch.
        Object item = this.details.get(position);
        if (holder instanceof DetailFeatureViewHolder) {
            if (item instanceof ClassFeature) {
                ((DetailFeatureViewHolder) holder).getTitle().setText(((ClassFeature) item).getName());
                ((DetailFeatureViewHolder) holder).getDescription().setText(((ClassFeature) item).getDescription());
                ((DetailFeatureViewHolder) holder).setFeature((ClassFeature) item);
            }
        } else if (holder instanceof FeatViewHolder) {
            if (item instanceof Feat) {
                ((FeatViewHolder) holder).getTitleView().setText(((Feat) item).getName() == null ? "" : ((Feat) item).getName());
                ((FeatViewHolder) holder).getDescriptionView().setText(((Feat) item).getDescription());
                String key = ((Feat) item).getKey();
                ((FeatViewHolder) holder).setKey(key == null ? "" : key);
                ((FeatViewHolder) holder).setItem((Feat) item);
            }
        } else if (holder instanceof DetailTraitViewHolder) {
            if (item instanceof Trait) {
                ((DetailTraitViewHolder) holder).getTitleView().setText(((Trait) item).getName());
                ((DetailTraitViewHolder) holder).getDescriptionView().setText(((Trait) item).getDescription());
                ((DetailTraitViewHolder) holder).setKey(((Trait) item).getKey());
                ((DetailTraitViewHolder) holder).setItem((Trait) item);
            }
        } else if (holder instanceof NoteViewHolder) {
            if (item instanceof Note) {
                ((NoteViewHolder) holder).getTitleView().setText(((Note) item).getTitle());
                ((NoteViewHolder) holder).getDescriptionView().setText(((Note) item).getDescription());
                ((NoteViewHolder) holder).setKey(((Note) item).getKey());
                ((NoteViewHolder) holder).setItem((Note) item);
            }
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder holder;
        View v;
        // The five header types are section headers with their own layouts. The other types are
        // note, trait, feat and feature rows.
        int detailType = BackgroundFragment.Companion.getBackgroundHeaderType();
        if (viewType == detailType) {
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // is passed so the layout's params are read against it.
            v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.background_title, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(v, "v");
            holder = new HeaderHolder(this, v);
        } else {
            detailType = BackgroundFragment.Companion.getRaceHeaderType();
            if (viewType == detailType) {
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.race_features_title, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(v, "v");
                holder = new HeaderHolder(this, v);
            } else {
                int typeValue = BackgroundFragment.Companion.getClassFeatureHeaderType();
                if (viewType == typeValue) {
                    v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.class_features_title, parent, false);
                    Intrinsics.checkExpressionValueIsNotNull(v, "v");
                    holder = new HeaderHolder(this, v);
                } else {
                    typeValue = BackgroundFragment.Companion.getFeatHeaderType();
                    if (viewType == typeValue) {
                        // ConfigUtils.inflate gets the same parent and false flag; unlike the
                        // LayoutInflater paths, its result gets no separate null check here.
                        v = ConfigUtils.inflate(parent, LayoutIds.feat_title, false);
                        holder = new HeaderHolder(this, v);
                    } else {
                        typeValue = BackgroundFragment.Companion.getNoteHeaderType();
                        if (viewType == typeValue) {
                            v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.notes_title, parent, false);
                            Intrinsics.checkExpressionValueIsNotNull(v, "v");
                            holder = new HeaderHolder(this, v);
                        } else {
                            typeValue = BackgroundFragment.Companion.getNoteRowType();
                            if (viewType == typeValue) {
                                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.feature_row, parent, false);
                                Intrinsics.checkExpressionValueIsNotNull(v, "v");
                                // Note rows reuse feature_row, as do trait, feat and feature rows;
                                // only the holder class differs.
                                holder = new NoteViewHolder(this, v);
                            } else {
                                typeValue = BackgroundFragment.Companion.getTraitRowType();
                                if (viewType == typeValue) {
                                    v = ConfigUtils.inflate(parent, LayoutIds.feature_row, false);
                                    holder = new DetailTraitViewHolder(this, v);
                                } else {
                                    typeValue = BackgroundFragment.Companion.getFeatRowType();
                                    if (viewType == typeValue) {
                                        v = ConfigUtils.inflate(parent, LayoutIds.feature_row, false);
                                        holder = new FeatViewHolder(this, v);
                                    } else {
                                        // Every other type, including the feature row type, becomes a feature row. An
                                        // unknown header value also falls through to here.
                                        v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.feature_row, parent, false);
                                        Intrinsics.checkExpressionValueIsNotNull(v, "v");
                                        holder = new DetailFeatureViewHolder(this, v);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return holder;
    }

    /**
     * The fragment is not checked and the list is raw; only a null list is refused.
     */
    public DetailsAdapter(BackgroundFragment backgroundFragment, @NotNull ArrayList details) {
        super();
        Intrinsics.checkParameterIsNotNull(details, "details");
        this.fragment = backgroundFragment;
        this.details = details;
    }
}
