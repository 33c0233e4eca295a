/*
 * Binds one list row to an AutoLevel and turns its clicks into listener calls. The constructor
 * finds the title and details text views and wires two click handlers: a tap on the whole row
 * reaches onLevelSelected, and a tap on the details view reaches onLevelDetails. Both read the
 * listener from the adapter at click time, so a listener set or cleared later is honoured. The
 * level sits in a not-null delegate, so setLevel must run before any click or getLevel throws.
 */
package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.AutoLevel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class AutoLevelViewHolder extends RecyclerView.ViewHolder {
  // Property metadata handed to the "level" delegate on every get and set.
  private static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AutoLevelViewHolder.class), "level", "getLevel()Lio/vokal/d20/core/model/AutoLevel;"))};
  final AutoLevelAdapter adapter;
  private TextView detailsView;
  private TextView titleView;
  private final ReadWriteProperty levelProperty;

  public AutoLevelViewHolder(AutoLevelAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    this.detailsView = (TextView) itemView.findViewById(ViewIds.view_details);
    this.titleView = (TextView) itemView.findViewById(ViewIds.title);
    // Until setLevel runs, getLevel throws IllegalStateException instead of returning null.
    this.levelProperty = Delegates.INSTANCE.notNull();
    itemView.setOnClickListener(new View.OnClickListener() {
      public final void onClick(View view) {
        onItemClicked(AutoLevelViewHolder.this);
      }
    });
    this.detailsView.setOnClickListener(new View.OnClickListener() {
      public final void onClick(View view) {
        // A null listener means the tap is ignored.
        AutoLevelListener listener = adapter.getSelectionListener();
        if(listener != null) {
          listener.onLevelDetails(getLevel());
        }

      }
    });
  }

  /**
   * Static entry point that the row's click handler routes through.
   */
  public static void onItemClicked(AutoLevelViewHolder holder) {
    holder.notifyLevelSelected();
  }

  private final void notifyLevelSelected() {
    AutoLevelListener listener = adapter.getSelectionListener();
    if(listener != null) {
      listener.onLevelSelected(getLevel());
    }

  }

  public final TextView getTitle() {
    return this.titleView;
  }

  public final void setLevel(AutoLevel level) {
    // A null level is rejected with an exception before it reaches the delegate.
    Intrinsics.checkParameterIsNotNull(level, "<set-?>");
    this.levelProperty.setValue(this, delegatedProperties[0], level);
  }

  public final AutoLevel getLevel() {
    return (AutoLevel)this.levelProperty.getValue(this, delegatedProperties[0]);
  }
}
