/*
 * Adds a fixed extra gap after each item, on top of the divider's own offset, along the
 * orientation given at construction.
 */
package com.alralor.ideas.delicious.views.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider between items that also leaves a space of its own after each item.
 */
public class DividerItemDecorationSpace extends DividerItemDecoration {

    private final int orientation;
    private int space;

    public DividerItemDecorationSpace(Context context, int orientation) {
        super(context, orientation);
        this.orientation = orientation;
    }

    /**
     * The value is read on each offset query. Until this is called, space is 0 and only the
     * divider's offset applies.
     */
    public void spacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == VERTICAL) {
            // Example: a divider 2 px tall and a space of 8 give a bottom offset of 10 px.
            outRect.bottom += space;
        } else {
            outRect.right += space;
        }
    }
}
