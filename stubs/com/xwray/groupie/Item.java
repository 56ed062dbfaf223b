// Stand-in for Groupie 2.8.x (com.xwray:groupie, not served by any registry): one adapter row. Its layout is its
// view type; GroupAdapter inflates it, calls createViewHolder, bind (with or without payloads) and unbind.
// notifyChanged tells the parents, up to the adapter, that this row must be bound again.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> implements Group {
    // items made without an id get one of their own, below any id the app gives
    private static final AtomicLong ID_COUNTER = new AtomicLong(0);

    private final long id;
    private final Map<String, Object> extras = new HashMap<>();
    private final List<GroupDataObserver> observers = new ArrayList<>();

    public Item() {
        this(ID_COUNTER.decrementAndGet());
    }

    public Item(long id) {
        this.id = id;
    }

    @LayoutRes
    public abstract int getLayout();

    @NonNull
    @SuppressWarnings("unchecked")
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    public abstract void bind(@NonNull VH viewHolder, int position);

    public void bind(@NonNull VH viewHolder, int position, @NonNull List<Object> payloads) {
        bind(viewHolder, position);
    }

    public void unbind(@NonNull VH viewHolder) {
    }

    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public Map<String, Object> getExtras() {
        return extras;
    }

    public void notifyChanged() {
        notifyChanged(null);
    }

    public void notifyChanged(Object payload) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeChanged(this, 0, 1, payload);
        }
    }

    // the same row for a diff: same layout and same id; its content is the same when the items are equal
    boolean isSameAs(@NonNull Item other) {
        return getLayout() == other.getLayout() && id == other.id;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        if (position != 0) throw new IndexOutOfBoundsException("an item has one position, not " + position);
        return this;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
        // Observers accumulate here, so an item in two parents notifies both; Groupie's Item keeps
        // only the last one registered.
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver observer) {
        observers.remove(observer);
    }
}
