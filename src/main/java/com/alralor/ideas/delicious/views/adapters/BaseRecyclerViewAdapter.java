/*
 * Keeps its own list of items, fed only by addItems. RecyclerView reads it through getItemCount,
 * and subclasses read it through getItem.
 */
package com.alralor.ideas.delicious.views.adapters;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items that grows through addItems.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> items = new ArrayList<>();

    public void addItems(List<T> newItems) {
        int start = items.size();
        items.addAll(newItems);
        // Only the appended range is announced, starting at the old size. An empty list notifies a
        // range of zero items.
        notifyItemRangeInserted(start, newItems.size());
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
