// Stand-in for Groupie 2.8.x (com.xwray:groupie, not served by any registry): an optional header followed by a
// body of child groups. With hideWhenEmpty the header is not shown while the body has no items. update() replaces
// the body and tells the parents only what changed (a DiffUtil diff of the old and new items).
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This stub has only a header and a body: Groupie's Section also takes a footer (setFooter,
 * removeFooter) and a placeholder that shows while the body is empty (setPlaceholder,
 * removePlaceholder), and none of these exist here. Groupie's removeHeader() is also absent, and
 * setHeader(null) does its work in this stub.
 */
public class Section extends NestedGroup {
    @Nullable
    private Group header;
    private final List<Group> children = new ArrayList<>();
    private boolean hideWhenEmpty = false;
    // whether the parents were told that the header is shown; positions are counted with it until refreshHeader()
    private boolean headerShown = false;

    public Section() {
        this(null, Collections.<Group>emptyList());
    }

    public Section(@Nullable Group header) {
        this(header, Collections.<Group>emptyList());
    }

    public Section(@NonNull Collection<? extends Group> children) {
        this(null, children);
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        this.header = header;
        if (header != null) header.registerGroupDataObserver(this);
        for (Group child : children) child.registerGroupDataObserver(this);
        this.children.addAll(children);
        headerShown = headerShouldShow();
    }

    public void setHeader(@Nullable Group header) {
        if (this.header != null) {
            if (headerShown) notifyItemRangeRemoved(0, this.header.getItemCount());
            this.header.unregisterGroupDataObserver(this);
        }
        headerShown = false;
        this.header = header;
        if (header != null) header.registerGroupDataObserver(this);
        refreshHeader();
    }

    public void setHideWhenEmpty(boolean hideWhenEmpty) {
        this.hideWhenEmpty = hideWhenEmpty;
        refreshHeader();
    }

    public boolean isHideWhenEmpty() {
        return hideWhenEmpty;
    }

    public boolean getHideWhenEmpty() {
        return hideWhenEmpty;
    }

    public void add(@NonNull Group group) {
        addAll(Collections.singletonList(group));
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        int start = headerItemCount() + itemCountOf(children);
        for (Group group : groups) group.registerGroupDataObserver(this);
        children.addAll(groups);
        notifyItemRangeInserted(start, itemCountOf(groups));
        refreshHeader();
    }

    public void remove(@NonNull Group group) {
        removeAll(Collections.singletonList(group));
    }

    public void removeAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : new ArrayList<Group>(groups)) {
            int before = getItemCountBeforeGroup(group);
            if (before < 0 || !children.contains(group)) continue;
            children.remove(group);
            group.unregisterGroupDataObserver(this);
            notifyItemRangeRemoved(before, group.getItemCount());
        }
        refreshHeader();
    }

    public void update(@NonNull Collection<? extends Group> groups) {
        List<Item> oldItems = itemsOf(children);
        List<Group> newChildren = new ArrayList<Group>(groups);
        for (Group child : children) child.unregisterGroupDataObserver(this);
        children.clear();
        children.addAll(newChildren);
        for (Group child : children) child.registerGroupDataObserver(this);
        final int offset = headerItemCount();
        ItemDiff.calculate(oldItems, itemsOf(newChildren)).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(offset + position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(offset + position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(offset + fromPosition, offset + toPosition);
            }

            @Override
            public void onChanged(int position, int count, @Nullable Object payload) {
                notifyItemRangeChanged(offset + position, count, payload);
            }
        });
        refreshHeader();
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        if (headerShown && header != null) {
            if (position == 0) return header;
            return children.get(position - 1);
        }
        return children.get(position);
    }

    @Override
    public int getGroupCount() {
        return (headerShown && header != null ? 1 : 0) + children.size();
    }

    private int headerItemCount() {
        return headerShown && header != null ? header.getItemCount() : 0;
    }

    private boolean headerShouldShow() {
        return header != null && !(hideWhenEmpty && itemCountOf(children) == 0);
    }

    // shows or hides the header after the body changed, and tells the parents
    private void refreshHeader() {
        boolean show = headerShouldShow();
        if (show == headerShown) return;
        headerShown = show;
        if (show) {
            notifyItemRangeInserted(0, header.getItemCount());
        } else if (header != null) {
            notifyItemRangeRemoved(0, header.getItemCount());
        }
    }

    // a child of the body gained or lost items: the header may have to show or hide

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        super.onItemRangeInserted(group, positionStart, itemCount);
        refreshHeader();
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        super.onItemRangeRemoved(group, positionStart, itemCount);
        refreshHeader();
    }
}
