/*
 * Item row events: a tap gives the name, and a details tap or a long press gives the key.
 */
package io.vokal.d20.core.adapter;

public interface ItemListener {
    void onItemNameSelected(String name);

    void onItemLongClicked(String key, ItemViewHolder holder);

    void onItemKeySelected(String key);
}
