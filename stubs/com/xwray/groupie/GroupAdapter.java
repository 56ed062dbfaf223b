// Stand-in for Groupie 2.8.x (com.xwray:groupie, not served by any registry): a RecyclerView adapter over a list of
// groups, whose rows are the groups' flattened items. An item's layout is its view type; the adapter inflates it
// and lets the item make, bind and unbind the holder. Changes inside the groups arrive here as notifications.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Groups are only added here or replaced through update, whereas the library's adapter can also
 * remove single groups or clear them all.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    private int spanCount = 1;
    // the item asked last for its view type: the one onCreateViewHolder makes a holder for
    private Item lastItemForViewType;

    /**
     * A position outside the items throws from getItem here, whereas the library's lookup catches
     * that IndexOutOfBoundsException and answers spanCount.
     */
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return getItem(position).getSpanSize(spanCount, position);
        }
    };

    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void add(@NonNull Group group) {
        addAll(Collections.singletonList(group));
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        int start = getItemCount();
        for (Group group : groups) group.registerGroupDataObserver(this);
        this.groups.addAll(groups);
        int count = NestedGroup.itemCountOf(groups);
        if (count > 0) notifyItemRangeInserted(start, count);
    }

    public void update(@NonNull Collection<? extends Group> groups) {
        List<Item> oldItems = NestedGroup.itemsOf(this.groups);
        List<Group> newGroups = new ArrayList<Group>(groups);
        for (Group group : this.groups) group.unregisterGroupDataObserver(this);
        this.groups.clear();
        this.groups.addAll(newGroups);
        for (Group group : this.groups) group.registerGroupDataObserver(this);
        ItemDiff.calculate(oldItems, NestedGroup.itemsOf(newGroups)).dispatchUpdatesTo(this);
    }

    @NonNull
    public Item getItem(int position) {
        int rest = position;
        for (Group group : groups) {
            if (rest < group.getItemCount()) return group.getItem(rest);
            rest -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount() + " items");
    }

    @Override
    public int getItemCount() {
        return NestedGroup.itemCountOf(groups);
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewType = getItem(position);
        return lastItemForViewType.getLayout();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = itemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    private Item itemForViewType(int layout) {
        if (lastItemForViewType != null && lastItemForViewType.getLayout() == layout) return lastItemForViewType;
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getLayout() == layout) return item;
        }
        throw new IllegalStateException("no item has the layout " + layout);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    /**
     * Items are bound without click listeners here, whereas the library's adapter passes its item
     * click and long-click listeners on to each bind.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Item item = getItem(position);
        holder.bind(item);
        item.bind(holder, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        Item item = holder.getItem();
        if (item != null) item.unbind(holder);
        holder.unbind();
    }

    // the adapter position of a group's first item, -1 when the group is not in this adapter
    private int adapterPositionOf(Group group) {
        int count = 0;
        for (Group each : groups) {
            if (each == group) return count;
            count += each.getItemCount();
        }
        return -1;
    }

    @Override
    public void onChanged(@NonNull Group group) {
        int start = adapterPositionOf(group);
        if (start >= 0) notifyItemRangeChanged(start, group.getItemCount());
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, Object payload) {
        int start = adapterPositionOf(group);
        if (start >= 0) notifyItemRangeChanged(start + positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        int start = adapterPositionOf(group);
        if (start >= 0) notifyItemRangeInserted(start + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        int start = adapterPositionOf(group);
        if (start >= 0) notifyItemRangeRemoved(start + positionStart, itemCount);
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        int start = adapterPositionOf(group);
        if (start >= 0) notifyItemMoved(start + fromPosition, start + toPosition);
    }
}
