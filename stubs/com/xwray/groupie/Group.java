// Stand-in for Groupie 2.8.x (com.xwray:groupie, not served by any registry): a run of adapter items, either one
// Item or a NestedGroup whose items are the flattened items of its child groups.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {
    int getItemCount();

    @NonNull
    Item getItem(int position);

    void registerGroupDataObserver(@NonNull GroupDataObserver observer);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver observer);
}
