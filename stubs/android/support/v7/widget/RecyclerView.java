// Stand-in for the support library's RecyclerView: a LinearLayout that creates, binds and shows one holder per item through its adapter.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private final List<ViewHolder> holders = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter adapter;
    private View.OnTouchListener itemTouchListener;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        setOrientation(manager.orientation);
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null && adapter.recyclerView == this) adapter.recyclerView = null;
        adapter = newAdapter;
        if (adapter != null) adapter.recyclerView = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Lets an ItemTouchHelper watch the touches on the rows before they reach them. */
    public void addOnItemTouchListener(View.OnTouchListener listener) {
        itemTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (itemTouchListener != null && itemTouchListener.onTouch(this, event)) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (itemTouchListener != null && itemTouchListener.onTouch(this, event)) || super.onTouchEvent(event);
    }

    /** The holder whose row is under (x, y), or null. */
    public ViewHolder findViewHolderUnder(float x, float y) {
        for (ViewHolder holder : holders) {
            View row = holder.itemView;
            if (x >= row.getLeft() && x < row.getRight() && y >= row.getTop() && y < row.getBottom()) return holder;
        }
        return null;
    }

    private void rebuild() {
        for (ViewHolder holder : holders) holder.position = ViewHolder.NO_POSITION;
        holders.clear();
        removeAllViews();
        if (adapter == null || layoutManager == null) return;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) insert(i);
        placeRows();
    }

    @SuppressWarnings("unchecked")
    private void insert(int position) {
        ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
        holder.viewType = adapter.getItemViewType(position);
        holder.position = position;
        holders.add(position, holder);
        adapter.onBindViewHolder(holder, position);
    }

    private void placeRows() {
        removeAllViews();
        int first = layoutManager.reverseLayout ? holders.size() - 1 : 0;
        int step = layoutManager.reverseLayout ? -1 : 1;
        for (int i = first; i >= 0 && i < holders.size(); i += step) {
            View row = holders.get(i).itemView;
            if (row.getParent() instanceof ViewGroup) ((ViewGroup) row.getParent()).removeView(row);
            addView(row);
        }
    }

    @SuppressWarnings("unchecked")
    private void rebind(int position) {
        if (position < 0 || position >= holders.size()) return;
        ViewHolder holder = holders.get(position);
        if (holder.viewType != adapter.getItemViewType(position)) {
            holder.position = ViewHolder.NO_POSITION;
            holders.remove(position);
            insert(position);
            placeRows();
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    void itemsChanged(int start, int count) {
        if (layoutManager == null) return;
        if (holders.size() != adapter.getItemCount()) {
            rebuild();
            return;
        }
        for (int i = start; i < start + count; i++) rebind(i);
    }

    void itemRemoved(int position) {
        if (layoutManager == null) return;
        if (position < 0 || position >= holders.size() || holders.size() != adapter.getItemCount() + 1) {
            rebuild();
            return;
        }
        holders.remove(position).position = ViewHolder.NO_POSITION;
        renumber();
        placeRows();
    }

    void itemMoved(int from, int to) {
        if (layoutManager == null) return;
        if (holders.size() != adapter.getItemCount() || from < 0 || to < 0 || from >= holders.size() || to >= holders.size()) {
            rebuild();
            return;
        }
        holders.add(to, holders.remove(from));
        renumber();
        placeRows();
    }

    void dataSetChanged() {
        rebuild();
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) holders.get(i).position = i;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public Adapter() {
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.dataSetChanged();
        }

        public final void notifyItemChanged(int position) {
            if (recyclerView != null) recyclerView.itemsChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            if (recyclerView != null) recyclerView.itemsChanged(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            if (recyclerView != null) recyclerView.itemRemoved(position);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            if (recyclerView != null) recyclerView.itemMoved(fromPosition, toPosition);
        }
    }

    public abstract static class ViewHolder {
        static final int NO_POSITION = -1;
        public final View itemView;
        int position = NO_POSITION;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        final int orientation;
        final boolean reverseLayout;

        LayoutManager(int orientation, boolean reverseLayout) {
            this.orientation = orientation;
            this.reverseLayout = reverseLayout;
        }
    }
}
