package com.alralor.ideas.delicious.views.widgets.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A VideoRecyclerViewHorizontal that moves one item per page.
 */
public class VideoRecyclerViewPager extends VideoRecyclerViewHorizontal {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public VideoRecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * The adapter position of the item the pager rests on, or NO_POSITION when it shows none.
     */
    public int getCurrentPosition() {
        View currentView = snapHelper.findSnapView(getLayoutManager());
        return currentView == null ? NO_POSITION : getChildAdapterPosition(currentView);
    }
}
