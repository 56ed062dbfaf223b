// Stand-in for Groupie 2.8.x (com.xwray:groupie, not served by any registry): the view holder of GroupAdapter; it
// knows the Item bound to it, whose extras it shows (e.g. to item decorations).
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Map;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    void bind(@NonNull Item item) {
        this.item = item;
    }

    void unbind() {
        item = null;
    }

    Item getItem() {
        return item;
    }

    @NonNull
    public Map<String, Object> getExtras() {
        // An unbound holder gives an empty map here; Groupie's throws.
        return item == null ? Collections.<String, Object>emptyMap() : item.getExtras();
    }
}
