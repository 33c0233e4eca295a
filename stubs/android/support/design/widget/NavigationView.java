// Stand-in for the design library's NavigationView: a vertical list of a header and one row per menu item, the checked item's row activated.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    private final Menu menu = new PopupMenu(getContext(), this).getMenu();
    private final LinearLayout rows;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(rows);
    }

    public android.view.View inflateHeaderView(int layoutRes) {
        android.view.View header = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(header, 0);
        return header;
    }

    public void inflateMenu(int menuRes) {
        new android.view.MenuInflater(getContext()).inflate(menuRes, menu);
        showRows();
    }

    public void setCheckedItem(int id) {
        MenuItem item = menu.findItem(id);
        if (item != null) item.setChecked(true);
        showRows();
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void showRows() {
        rows.removeAllViews();
        // Every top-level item, hidden ones too, gets a title-only row, unlike the design library.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_activated_1, rows, false);
            row.setText(item.getTitle());
            row.setActivated(item.isChecked());
            row.setOnClickListener(v -> {
                // Nothing is checked on click, unlike the design library, which checks a checkable
                // item when the listener returns true.
                if (listener != null) listener.onNavigationItemSelected(item);
            });
            rows.addView(row);
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
