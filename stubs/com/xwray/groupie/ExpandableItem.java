// Stand-in for Groupie 2.8.x (com.xwray:groupie, not served by any registry): the header of an ExpandableGroup,
// which hands itself to the header so that the header can toggle it.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface ExpandableItem {
    void setExpandableGroup(@NonNull ExpandableGroup onToggleListener);
}
