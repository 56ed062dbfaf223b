// Stand-in for Groupie 2.8.x (com.xwray:groupie, not served by any registry): the DiffUtil callback of
// Section.update and GroupAdapter.update over the flattened items: the same row when layout and id match, the
// same content when the items are equal.
package com.xwray.groupie;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

final class ItemDiff extends DiffUtil.Callback {
    private final List<Item> oldItems;
    private final List<Item> newItems;

    private ItemDiff(List<Item> oldItems, List<Item> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    static DiffUtil.DiffResult calculate(List<Item> oldItems, List<Item> newItems) {
        return DiffUtil.calculateDiff(new ItemDiff(oldItems, newItems));
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return newItems.get(newItemPosition).isSameAs(oldItems.get(oldItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return newItems.get(newItemPosition).equals(oldItems.get(oldItemPosition));
    }
}
