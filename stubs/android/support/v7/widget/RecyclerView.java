// Stand-in for the support library's RecyclerView: a LinearLayout that creates, binds and shows one holder per item through its adapter,
// lays each row out at its own size, scrolls them by drag, and applies the adapter's notifications at its next layout pass.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RecyclerView extends LinearLayout {
    private final List<ViewHolder> holders = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter adapter;
    private View.OnTouchListener itemTouchListener;
    private final Set<ViewHolder> changed = new LinkedHashSet<>();
    private boolean stale;
    private boolean placed = true;
    private float lastTouch;
    private boolean scrolling;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Ignored here; the support library uses it to skip relayout when the adapter's contents
     * change.
     */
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
        // Only the last listener is kept; the support library keeps them all.
        itemTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (itemTouchListener != null && itemTouchListener.onTouch(this, event)) || drag(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (itemTouchListener != null && itemTouchListener.onTouch(this, event)) || drag(event) || super.onTouchEvent(event)
                || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** Scrolls the rows with a finger moved along the list past the touch slop. */
    private boolean drag(MotionEvent event) {
        float at = getOrientation() == VERTICAL ? event.getY() : event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = at;
            scrolling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!scrolling && Math.abs(at - lastTouch) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) return false;
            scrolling = true;
            int by = Math.round(lastTouch - at);
            scrollBy(getOrientation() == VERTICAL ? 0 : by, getOrientation() == VERTICAL ? by : 0);
            lastTouch = at;
        } else {
            boolean was = scrolling;
            scrolling = false;
            return was;
        }
        return scrolling;
    }

    /** Keeps the scroll within the rows. */
    @Override
    public void scrollTo(int x, int y) {
        // Absolute scrolls move the rows here, while the support library ignores scrollTo and
        // scrolls only by offsets.
        View last = getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
        int maxX = last == null ? 0 : Math.max(0, last.getRight() + getPaddingRight() - getWidth());
        int maxY = last == null ? 0 : Math.max(0, last.getBottom() + getPaddingBottom() - getHeight());
        super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    /** Applies the adapter's notifications, then measures each row at its own size along the list. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (adapter != null && layoutManager != null) {
            if (stale || holders.size() != adapter.getItemCount()) {
                rebuild();
            } else {
                for (ViewHolder holder : new ArrayList<>(changed)) if (holder.position != ViewHolder.NO_POSITION) rebind(holder.position);
                if (!placed) placeRows();
            }
        }
        changed.clear();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        boolean vertical = getOrientation() == VERTICAL;
        super.onMeasure(vertical ? widthSpec : free, vertical ? free : heightSpec);
        setMeasuredDimension(vertical ? getMeasuredWidth() : resolveSize(getMeasuredWidth(), widthSpec),
                vertical ? resolveSize(getMeasuredHeight(), heightSpec) : getMeasuredHeight());
    }

    /** The holder whose row is under (x, y), or null. */
    public ViewHolder findViewHolderUnder(float x, float y) {
        x += getScrollX();
        y += getScrollY();
        for (ViewHolder holder : holders) {
            View row = holder.itemView;
            if (x >= row.getLeft() && x < row.getRight() && y >= row.getTop() && y < row.getBottom()) return holder;
        }
        return null;
    }

    private void rebuild() {
        for (ViewHolder holder : holders) holder.position = ViewHolder.NO_POSITION;
        holders.clear();
        changed.clear();
        stale = false;
        removeAllViews();
        if (adapter == null || layoutManager == null) return;
        int count = adapter.getItemCount();
        // Every item gets its own holder at once; the support library creates only enough holders
        // for the visible rows and reuses them.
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
        placed = true;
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
        for (int i = start; i < start + count; i++) {
            if (i >= 0 && i < holders.size()) changed.add(holders.get(i));
        }
        requestLayout();
    }

    void itemRemoved(int position) {
        if (position < 0 || position >= holders.size()) {
            stale = true;
        } else {
            holders.remove(position).position = ViewHolder.NO_POSITION;
            renumber();
        }
        placed = false;
        requestLayout();
    }

    void itemMoved(int from, int to) {
        if (from < 0 || to < 0 || from >= holders.size() || to >= holders.size()) {
            stale = true;
        } else {
            holders.add(to, holders.remove(from));
            renumber();
        }
        placed = false;
        requestLayout();
    }

    void dataSetChanged() {
        // Holders keep their old positions until the next measure, whereas the support library
        // reports NO_POSITION for them right after this notification.
        stale = true;
        requestLayout();
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) holders.get(i).position = i;
    }

    /**
     * Insertions and range removals, which the support Adapter also reports, have no notification
     * here.
     */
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

    /**
     * Only the orientation and the order are held; the rows are laid out by this LinearLayout, not
     * by the manager as in the support library.
     */
    public abstract static class LayoutManager {
        final int orientation;
        final boolean reverseLayout;

        LayoutManager(int orientation, boolean reverseLayout) {
            this.orientation = orientation;
            this.reverseLayout = reverseLayout;
        }
    }
}
