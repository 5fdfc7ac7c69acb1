/*
 * Shows the articles of one category as a vertical list of rows, each holding horizontally paged
 * video and photo items, and turns a tap on an article's read button into an interstitial ad
 * followed by the article detail screen. The category index arrives through the fragment arguments
 * set by newInstance, and when the view is built it selects a category from the application's data
 * manager. A tap goes from the adapter listener to open, which stops playback and tries the
 * enabled ad networks in a fixed order. Every path ends in openActivity, which starts the detail
 * screen and finishes the host activity. onResume and onPause restart and stop the video of the
 * row the list is handling.
 */
package com.alralor.ideas.delicious.ui.category.articlelis;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.managers.AdsConfig;
import com.alralor.ideas.delicious.models.ArticleModel;
import com.alralor.ideas.delicious.models.Category;
import com.alralor.ideas.delicious.ui.WorkoutApplication;
import com.alralor.ideas.delicious.ui.category.articledetails.ArticleDetailsActivity;
import com.alralor.ideas.delicious.views.widgets.DividerItemDecorationSpace;
import com.alralor.ideas.delicious.views.widgets.recyclerview.AutoPlayVideoHolderVideoHolder;
import com.alralor.ideas.delicious.views.widgets.recyclerview.CenterLayoutManager;
import com.alralor.ideas.delicious.views.widgets.recyclerview.VideoRecyclerViewHorizontal;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.List;

public class ArticleListFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the category index and setupRecyclerView reads it
     * back.
     */
    private static final String ARG_EXTRA_CATEGORY_POSITION = "ARG_EXTRA_CATEGORY_POSITION";

    @BindView(R.id.article_recycler_view)
    VideoRecyclerViewHorizontal articleRecyclerView;
    Unbinder unbinder;
    private ArticleRecyclerAdapter mAdapter;
    /**
     * Index into the data manager's category list, read from the arguments; it is passed unchanged
     * to the detail screen together with the tapped article's adapter position.
     */
    private int cateGoryModelOpenPosition;
    /**
     * Application object that holds the interstitial ads; it is set in onCreateView and used by
     * open and the show methods, so those must not run before the view is created.
     */
    private WorkoutApplication admobApp;

    /**
     * Stores the category index in the arguments so that it survives the system recreating the
     * fragment, which plain constructor fields would not.
     */
    public static ArticleListFragment newInstance(int mCategoryPosition) {
        Bundle mBundle = new Bundle();
        mBundle.putInt(ARG_EXTRA_CATEGORY_POSITION, mCategoryPosition);
        ArticleListFragment fragment = new ArticleListFragment();
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_list, container, false);
        // Binding must come before setupRecyclerView, which uses articleRecyclerView; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        admobApp = (WorkoutApplication) getActivity().getApplication();
        // Starts loading an interstitial ahead of time so that one may be ready by the time the
        // user taps an article.
        admobApp.requestNewInterstitial();
        return view;
    }

    private void setupRecyclerView() {
        // A missing key defaults to 0, the first category; an index past the end of the category
        // list makes the get below throw.
        cateGoryModelOpenPosition = getArguments().getInt(ARG_EXTRA_CATEGORY_POSITION, 0);
        WorkoutApplication application = (WorkoutApplication) getActivity().getApplication();

        List<Category> allCategory = application.getDataManager().getAllCategory();
        Category category = allCategory.get(cateGoryModelOpenPosition);
        List<ArticleModel> articleModelList = category.articleModels;
        mAdapter = new ArticleRecyclerAdapter(new ArticleRecyclerAdapter.ArticleRecyclerAdapterListener() {
            @Override
            public void onArticleRecyclerAdapterListener(int articleModelPosition) {
                // The listener receives only the article position, so the category index comes
                // from the field captured here.
                open(cateGoryModelOpenPosition, articleModelPosition);
            }
        });
        mAdapter.addItems(articleModelList);
        articleRecyclerView.setAdapter(mAdapter);
        // Vertical list; the decoration below puts the divider_space dimension between rows and
        // uses an empty drawable as the divider.
        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        articleRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecorationSpace itemDecoration = new DividerItemDecorationSpace(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.spacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider_space));
        Drawable mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.empty_divider);
        itemDecoration.setDrawable(mDrawable);
        articleRecyclerView.addItemDecoration(itemDecoration);
        articleRecyclerView.setHasFixedSize(false);
        // Lets the list play the video of the row it is handling; onResume and onPause act on that
        // same row.
        articleRecyclerView.setPlayVideoEnable(true);
    }

    /**
     * Picks which ad, if any, shows before the detail screen. Example: with AdMob enabled but no
     * AdMob ad loaded and Facebook enabled, control goes to showFacebookAd, which itself falls
     * back to StartApp and then straight to openActivity. The work is posted to a new Handler, so
     * it runs after the current click handling returns, on the calling thread's looper.
     */
    public void open(final int cateGoryModelOpenPosition, final int articleModelOpenPosition) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Playback stops before any ad covers the screen.
                stopVedio();
                if (AdsConfig.ADMOB_ENABLED) {
                    if (admobApp.isAdLoaded()) {
                        admobApp.displayLoadedAd();
                        // The detail screen opens only when this ad is closed, not when it is
                        // shown.
                        admobApp.mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                openActivity(cateGoryModelOpenPosition, articleModelOpenPosition);
                            }
                        });
                    } else if (AdsConfig.FACEBOOK_AD_ENABLED) {
                        showFacebookAd(cateGoryModelOpenPosition, articleModelOpenPosition);
                    } else if (AdsConfig.STARTAPP_AD_ENABLED) {
                        showStartAppAd(cateGoryModelOpenPosition, articleModelOpenPosition);
                    } else {
                        openActivity(cateGoryModelOpenPosition, articleModelOpenPosition);
                    }
                } else if (AdsConfig.FACEBOOK_AD_ENABLED) {
                    showFacebookAd(cateGoryModelOpenPosition, articleModelOpenPosition);
                } else if (AdsConfig.STARTAPP_AD_ENABLED) {
                    showStartAppAd(cateGoryModelOpenPosition, articleModelOpenPosition);
                } else {
                    openActivity(cateGoryModelOpenPosition, articleModelOpenPosition);
                }
            }
        });
    }

    /**
     * Shows the StartApp ad if one is loaded and opens the detail screen once the ad is hidden;
     * with none loaded it opens the detail screen at once.
     */
    private void showStartAppAd(final int cateGoryModelOpenPosition, final int articleModelOpenPosition) {
        if (admobApp.isStartappLoaded()) {
            admobApp.startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    openActivity(cateGoryModelOpenPosition, articleModelOpenPosition);
                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {

                }

                @Override
                public void adNotDisplayed(Ad ad) {

                }
            });
        } else {
            openActivity(cateGoryModelOpenPosition, articleModelOpenPosition);
        }
    }

    /**
     * Shows the Facebook interstitial if one is loaded and opens the detail screen when it is
     * dismissed; otherwise it tries StartApp when that network is enabled, and failing that opens
     * the detail screen directly.
     */
    private void showFacebookAd(final int cateGoryModelOpenPosition, final int articleModelOpenPosition) {
        if (admobApp.isFacebookAdLoaded()) {
            admobApp.displayFacebookAd();
            admobApp.fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    openActivity(cateGoryModelOpenPosition, articleModelOpenPosition);
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            });
        } else {
            if (AdsConfig.STARTAPP_AD_ENABLED) {
                showStartAppAd(cateGoryModelOpenPosition, articleModelOpenPosition);
            } else {
                openActivity(cateGoryModelOpenPosition, articleModelOpenPosition);
            }
        }
    }

    /**
     * Finishing the host activity takes it off the back stack, so leaving the detail screen does
     * not return to this list.
     */
    private void openActivity(int cateGoryModelOpenPosition, int articleModelOpenPosition) {
        Intent mIntent = ArticleDetailsActivity.newInstance(getContext(), cateGoryModelOpenPosition, articleModelOpenPosition);
        startActivity(mIntent);
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list returns the row it is currently handling, which may be null when no row
        // qualifies, hence the check.
        AutoPlayVideoHolderVideoHolder videoHolder = articleRecyclerView.getHandingAutoPlayVideoHolderVideoHolder();
        if (videoHolder != null) {
            videoHolder.playVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopVedio();
    }

    /**
     * Shared by onPause and open, so both leaving the screen and showing an ad halt playback.
     */
    private void stopVedio() {
        AutoPlayVideoHolderVideoHolder videoHolder = articleRecyclerView.getHandingAutoPlayVideoHolderVideoHolder();
        if (videoHolder != null) {
            videoHolder.stopVideo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view bindings made in onCreateView so this fragment no longer holds the
        // destroyed view.
        unbinder.unbind();
    }

}
