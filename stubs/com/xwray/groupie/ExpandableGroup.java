// Stand-in for Groupie 2.8.x (com.xwray:groupie, not served by any registry): a header (an ExpandableItem) and
// children that are shown only while the group is expanded; toggling inserts or removes the children's items.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Children can only be added here and expansion only toggled, whereas the library's
 * ExpandableGroup can also remove children and set the expanded state directly.
 */
public class ExpandableGroup extends NestedGroup {
    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private boolean isExpanded;

    public ExpandableGroup(@NonNull Group expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(@NonNull Group expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.isExpanded = isExpanded;
        expandableItem.registerGroupDataObserver(this);
        ((ExpandableItem) expandableItem).setExpandableGroup(this);
    }

    public void add(@NonNull Group group) {
        addAll(Collections.singletonList(group));
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        int start = getItemCount();
        for (Group group : groups) group.registerGroupDataObserver(this);
        children.addAll(groups);
        if (isExpanded) notifyItemRangeInserted(start, itemCountOf(groups));
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void onToggleExpanded() {
        int childItems = itemCountOf(children);
        isExpanded = !isExpanded;
        if (isExpanded) {
            notifyItemRangeInserted(parent.getItemCount(), childItems);
        } else {
            notifyItemRangeRemoved(parent.getItemCount(), childItems);
        }
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return position == 0 ? parent : children.get(position - 1);
    }

    @Override
    public int getGroupCount() {
        return 1 + (isExpanded ? children.size() : 0);
    }
}
