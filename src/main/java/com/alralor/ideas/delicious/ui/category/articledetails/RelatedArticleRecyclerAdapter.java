/*
 * Shows a list of articles as rows with a title and a thumbnail, and passes taps back as positions
 * through the listener given at construction. The listener receives the row's position in this
 * adapter's own list, so the caller must map it back to an article through that same list.
 */
package com.alralor.ideas.delicious.ui.category.articledetails;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.models.ArticleModel;
import com.alralor.ideas.delicious.models.BaseModel;
import com.alralor.ideas.delicious.views.adapters.BaseRecyclerViewAdapter;

/**
 * Rows of related articles: each shows the article's title and its first photo, and a tap reports
 * the row's position to the listener.
 */
public class RelatedArticleRecyclerAdapter extends BaseRecyclerViewAdapter<ArticleModel, RelatedArticleRecyclerAdapter.RelatedArticleViewHolder> {

    private final RelatedArticleRecyclerListener mListener;

    public RelatedArticleRecyclerAdapter(RelatedArticleRecyclerListener mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public RelatedArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_related_article, parent, false);
        return new RelatedArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedArticleViewHolder holder, int position) {
        ArticleModel articleModel = getItem(position);
        holder.titleTextView.setText(articleModel.getTitle());
        // Holders are reused, so the old picture is cleared first. An article with no photo then
        // shows an empty image rather than the previous row's picture.
        holder.imageView.setImageDrawable(null);
        // Takes the first non-video item in media order. Example: Iced Coffee's media are a video,
        // then the brownie photo, so the brownie photo is shown.
        for (BaseModel baseModel : articleModel.getBaseModel()) {
            if (!baseModel.isVideo()) {
                holder.imageView.setImageResource(baseModel.getResource());
                break;
            }
        }
    }

    class RelatedArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView imageView;
        final TextView titleTextView;

        RelatedArticleViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            titleTextView = itemView.findViewById(R.id.title_text_view);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while the adapter has updates that are
            // not yet laid out, and that value is passed on unchanged.
            mListener.onRelatedArticleRecyclerListener(getAdapterPosition());
        }
    }

    public interface RelatedArticleRecyclerListener {
        void onRelatedArticleRecyclerListener(int articlePosition);
    }
}
