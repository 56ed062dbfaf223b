// Stand-in for Groupie 2.8.x (com.xwray:groupie, not served by any registry): how a group tells its parent
// (a NestedGroup or the GroupAdapter) that its items changed; positions are relative to the group.
package com.xwray.groupie;

interface GroupDataObserver {
    void onChanged(Group group);

    void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload);

    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);

    void onItemMoved(Group group, int fromPosition, int toPosition);
}
