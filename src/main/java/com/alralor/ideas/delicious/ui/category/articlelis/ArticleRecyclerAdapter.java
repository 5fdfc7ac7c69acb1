/*
 * Binds each article to a row showing its title and a horizontal pager of its video and photo
 * entries, with a page indicator. Every bind builds a fresh VideoPhotoAdapter and
 * LinearLayoutManager for the row's pager, so a recycled row does not keep the previous article's
 * pages. Rows act as auto-play holders for the outer list: playVideo and stopVideo enable or
 * disable playback in the inner pager and pass the call on to the inner row it is handling. A tap
 * on the read button reports the row's adapter position through the listener given to the
 * constructor.
 */
package com.alralor.ideas.delicious.ui.category.articlelis;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chahinem.pageindicator.PageIndicator;
import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.models.ArticleModel;
import com.alralor.ideas.delicious.models.BaseModel;
import com.alralor.ideas.delicious.ui.category.articlelis.videophoto.VideoPhotoAdapter;
import com.alralor.ideas.delicious.views.adapters.BaseRecyclerViewAdapter;
import com.alralor.ideas.delicious.views.widgets.recyclerview.AutoPlayVideoHolderVideoHolder;
import com.alralor.ideas.delicious.views.widgets.recyclerview.VideoRecyclerViewPager;

import java.util.List;

public class ArticleRecyclerAdapter extends BaseRecyclerViewAdapter<ArticleModel, ArticleRecyclerAdapter.ArticleViewHolder> {

    /**
     * Receives the position of the article whose read button was tapped; it is not null-checked,
     * so a null listener fails on the first tap.
     */
    final ArticleRecyclerAdapterListener mListener;

    public ArticleRecyclerAdapter(ArticleRecyclerAdapterListener mListener) {
        this.mListener = mListener;

    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_article, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ArticleViewHolder holder, int position) {
        ArticleModel mArticleModel = getItem(position);
        holder.titleTextView.setText(mArticleModel.getTitle());

        // A new adapter on every bind replaces whatever adapter was left from the article this row
        // showed before.
        VideoPhotoAdapter mAdapter = new VideoPhotoAdapter();

        List<BaseModel> baseModel = mArticleModel.getBaseModel();
        mAdapter.addItems(baseModel);

        holder.thumbnailRecyclerView.setAdapter(mAdapter);
        Context mContext = holder.titleTextView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.thumbnailRecyclerView.setLayoutManager(layoutManager);

        // The indicator is attached to the pager again each time the pager's adapter is replaced.
        holder.indicator.attachTo(holder.thumbnailRecyclerView);
    }

    public class ArticleViewHolder extends AutoPlayVideoHolderVideoHolder {
        @BindView(R.id.right_arrow_image_button)
        AppCompatImageView rightArrowImageButton;
        @BindView(R.id.left_arrow_image_button)
        AppCompatImageView leftArrowImageButton;
        @BindView(R.id.title_text_view)
        AppCompatTextView titleTextView;
        @BindView(R.id.thumbnail_recycler_view)
        VideoRecyclerViewPager thumbnailRecyclerView;
        @BindView(R.id.indicator)
        PageIndicator indicator;

        /**
         * Kept so that getVideoLayout can return the whole row view.
         */
        private final View itemView;

        ArticleViewHolder(View itemView) {
            super(itemView);
            // Binds the fields and click handlers declared in this holder to views inside the row.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        @OnClick({R.id.left_arrow_image_button, R.id.right_arrow_image_button, R.id.read_button})
        void onClick(View view) {
            // This relies on the LinearLayoutManager set in onBindViewHolder. The arrows scroll to
            // the first visible position minus or plus 1, and the left one stops at the first
            // page. With no visible item the base is -1 (NO_POSITION).
            LinearLayoutManager layoutManager = (LinearLayoutManager) thumbnailRecyclerView.getLayoutManager();
            int itemPosition = layoutManager.findFirstVisibleItemPosition();
            switch (view.getId()) {
                case R.id.left_arrow_image_button:
                    thumbnailRecyclerView.smoothScrollToPosition(Math.max(itemPosition - 1, 0));
                    break;
                case R.id.right_arrow_image_button:
                    // Example: with page 2 first visible, the right arrow targets page 3 and the
                    // left arrow page 1; from page 0 the left arrow stays at 0.
                    thumbnailRecyclerView.smoothScrollToPosition(itemPosition + 1);
                    break;
            }
        }



        @Override
        public View getVideoLayout() {
            return itemView;
        }

        @Override
        public void playVideo() {
            // Playback is enabled in the pager before its current row is asked to play, the
            // reverse of the order in stopVideo.
            thumbnailRecyclerView.setPlayVideoEnable(true);
            AutoPlayVideoHolderVideoHolder videoHolder = thumbnailRecyclerView.getHandingAutoPlayVideoHolderVideoHolder();
            if(videoHolder!=null){
                videoHolder.playVideo();
            }
        }

        @Override
        public void stopVideo() {
            // Playback is disabled in the pager and also stopped on its current row; a null row
            // means no page is being handled.
            thumbnailRecyclerView.setPlayVideoEnable(false);
            AutoPlayVideoHolderVideoHolder videoHolder = thumbnailRecyclerView.getHandingAutoPlayVideoHolderVideoHolder();
            if(videoHolder!=null){
                videoHolder.stopVideo();
            }
        }

        @OnClick(R.id.read_button)
        public void onViewClicked() {
            // getAdapterPosition gives the row's current position, which can be NO_POSITION (-1)
            // while the row is being removed or laid out again.
            mListener.onArticleRecyclerAdapterListener(getAdapterPosition());
        }
    }


    /**
     * Callback for read-button taps; ArticleListFragment implements it to open the article.
     */
    public interface ArticleRecyclerAdapterListener {
        void onArticleRecyclerAdapterListener(int ArticleModelPosition);
    }
}
