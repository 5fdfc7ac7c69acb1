/*
 * Changes only smooth scrolling: the target item ends with its centre on the centre of the list's
 * visible box. Ordinary layout and instant scrolls behave as in LinearLayoutManager.
 */
package com.alralor.ideas.delicious.views.widgets.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scroll brings the target item to the centre.
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the shift that moves the view's centre onto the box's centre and ignores
                // the snap preference. Example: a box from 0 to 1000 and a view from 1200 to 1400
                // give 500 - 1300 = -800.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
