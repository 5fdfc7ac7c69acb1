/*
 * Stand-in for the PageIndicator library, which no registry here serves: one dot per item of the
 * attached RecyclerView, the dot of the item in view marked, following the list as it scrolls.
 */
package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius = 3 * getResources().getDisplayMetrics().density;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            invalidate();
        }
    };
    private RecyclerView recyclerView;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int count = recyclerView.getAdapter().getItemCount();
        int current = currentPosition();
        float spacing = dotRadius * 4;
        float x = (getWidth() - spacing * (count - 1)) / 2;
        // Every item gets a dot of the same size in this stub, unlike the PageIndicator library,
        // which shows only a limited number of dots that shrink towards the ends.
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x + i * spacing, getHeight() / 2f, dotRadius, paint);
        }
    }

    /**
     * The adapter position of the child nearest the list's centre.
     */
    private int currentPosition() {
        int center = recyclerView.getWidth() / 2;
        int position = RecyclerView.NO_POSITION;
        int distance = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int childDistance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (childDistance < distance) {
                distance = childDistance;
                position = recyclerView.getChildAdapterPosition(child);
            }
        }
        return position;
    }
}
