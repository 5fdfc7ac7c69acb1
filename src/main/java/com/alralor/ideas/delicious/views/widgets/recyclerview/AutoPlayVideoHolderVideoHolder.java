package com.alralor.ideas.delicious.views.widgets.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A view holder whose video a VideoRecyclerViewHorizontal plays while it is the holder most in
 * view, and stops when another takes its place.
 */
public abstract class AutoPlayVideoHolderVideoHolder extends RecyclerView.ViewHolder {

    public AutoPlayVideoHolderVideoHolder(View itemView) {
        super(itemView);
    }

    /**
     * The view whose visible area decides which holder plays.
     */
    public abstract View getVideoLayout();

    public abstract void playVideo();

    public abstract void stopVideo();
}
