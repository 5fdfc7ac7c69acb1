/*
 * Among the attached children whose holders implement the auto-play contract, picks the one whose
 * video view shows the largest area inside this list, plays it, and pauses the one chosen before.
 * The choice runs when play is enabled, when a scroll comes to rest, and after each layout made
 * while idle, so nothing switches in the middle of a drag or fling. handingVideoHolder carries the
 * current choice between these calls.
 */
package com.alralor.ideas.delicious.views.widgets.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView that, while play is enabled, plays the AutoPlayVideoHolderVideoHolder most in view
 * once scrolling settles or the list is laid out, and stops the one it played before.
 */
public class VideoRecyclerViewHorizontal extends RecyclerView {

    /**
     * Starts false, so nothing plays until setPlayVideoEnable(true) is called.
     */
    private boolean playVideoEnable;
    private AutoPlayVideoHolderVideoHolder handingVideoHolder;
    private final Rect videoBounds = new Rect();

    public VideoRecyclerViewHorizontal(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayVideoEnable(boolean playVideoEnable) {
        this.playVideoEnable = playVideoEnable;
        // While play is disabled the method returns at once, so turning play off leaves a playing
        // holder as it is.
        playMostVisibleVideo();
    }

    /**
     * The holder last chosen to play, or null when none has been.
     */
    @Nullable
    public AutoPlayVideoHolderVideoHolder getHandingAutoPlayVideoHolderVideoHolder() {
        return handingVideoHolder;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            playMostVisibleVideo();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getScrollState() == SCROLL_STATE_IDLE) {
            playMostVisibleVideo();
        }
    }

    private void playMostVisibleVideo() {
        if (!playVideoEnable) {
            return;
        }
        AutoPlayVideoHolderVideoHolder mostVisible = null;
        int mostVisibleArea = 0;
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder instanceof AutoPlayVideoHolderVideoHolder) {
                View videoLayout = ((AutoPlayVideoHolderVideoHolder) holder).getVideoLayout();
                videoBounds.set(0, 0, videoLayout.getWidth(), videoLayout.getHeight());
                // Moves the rect from the video view's own coordinates into this list's
                // coordinates, so it can be compared with the list's bounds.
                offsetDescendantRectToMyCoords(videoLayout, videoBounds);
                // intersect clips the rect to the visible box and returns false when there is no
                // overlap. The strict greater-than keeps the first child on a tie. Example:
                // 700x400 visible against 300x400 visible picks the first, 280000 to 120000.
                if (videoBounds.intersect(0, 0, getWidth(), getHeight())
                        && videoBounds.width() * videoBounds.height() > mostVisibleArea) {
                    mostVisibleArea = videoBounds.width() * videoBounds.height();
                    mostVisible = (AutoPlayVideoHolderVideoHolder) holder;
                }
            }
        }
        // When the same holder is chosen again it is left playing. When no video is visible, the
        // old one is paused and the choice becomes null.
        if (mostVisible != handingVideoHolder) {
            if (handingVideoHolder != null) {
                handingVideoHolder.stopVideo();
            }
            handingVideoHolder = mostVisible;
            if (mostVisible != null) {
                mostVisible.playVideo();
            }
        }
    }
}
