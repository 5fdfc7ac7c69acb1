/*
 * Turns an article's media items into pager pages, choosing a photo layout or a video layout from
 * each item's flag. The video holder implements the auto-play contract, so the surrounding
 * VideoRecyclerViewHorizontal starts and pauses it. Binding only sets the URI and does not start
 * playback.
 */
package com.alralor.ideas.delicious.ui.category.articlelis.videophoto;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.models.BaseModel;
import com.alralor.ideas.delicious.views.adapters.BaseRecyclerViewAdapter;
import com.alralor.ideas.delicious.views.widgets.recyclerview.AutoPlayVideoHolderVideoHolder;

/**
 * The pages of an article's media pager: a photo page shows the photo, a video page plays its
 * video while the pager has it in view.
 */
public class VideoPhotoAdapter extends BaseRecyclerViewAdapter<BaseModel, RecyclerView.ViewHolder> {

    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_VIDEO = 1;

    @Override
    public int getItemViewType(int position) {
        // Example: Fluffy Pancakes' photo, video, photo give types 0, 1, 0, so the video page
        // never reuses a photo holder.
        return getItem(position).isVideo() ? TYPE_VIDEO : TYPE_PHOTO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_VIDEO) {
            return new VideoViewHolder(inflater.inflate(R.layout.item_video, parent, false));
        }
        return new PhotoViewHolder(inflater.inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int resource = getItem(position).getResource();
        // The holder's class matches the view type chosen in onCreateViewHolder, so the cast in
        // the else branch holds as long as the two stay in step.
        if (holder instanceof VideoViewHolder) {
            VideoView videoView = ((VideoViewHolder) holder).videoView;
            videoView.setVideoURI(Uri.parse("android.resource://" + videoView.getContext().getPackageName() + "/" + resource));
        } else {
            ((PhotoViewHolder) holder).imageView.setImageResource(resource);
        }
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }

    public static class VideoViewHolder extends AutoPlayVideoHolderVideoHolder {
        final VideoView videoView;

        VideoViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
        }

        @Override
        public View getVideoLayout() {
            return videoView;
        }

        @Override
        public void playVideo() {
            videoView.start();
        }

        @Override
        public void stopVideo() {
            // Pausing rather than stopping keeps the playback position, and start later resumes
            // from it.
            videoView.pause();
        }
    }
}
