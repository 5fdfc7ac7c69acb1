/*
 * Shows one article from the app's category data: a tab row of all categories, the article's title
 * and details, a horizontal media pager with a page indicator and arrow buttons, and a vertical
 * list of the category's other articles, plus a navigation drawer and a share button. The category
 * and article indexes arrive as intent extras built by newInstance and are read once in init.
 * Leaving by tab, related row or drawer item stops any playing video before starting the next
 * screen. Banner ads from three networks are chosen by AdsConfig flags, listener callbacks and a
 * one-second polling Handler that share the load flags below.
 */
package com.alralor.ideas.delicious.ui.category.articledetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chahinem.pageindicator.PageIndicator;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.managers.AdsConfig;
import com.alralor.ideas.delicious.managers.DataManager;
import com.alralor.ideas.delicious.models.ArticleModel;
import com.alralor.ideas.delicious.models.BaseModel;
import com.alralor.ideas.delicious.models.Category;
import com.alralor.ideas.delicious.ui.WorkoutApplication;
import com.alralor.ideas.delicious.ui.category.CategoryActivity;
import com.alralor.ideas.delicious.ui.category.articlelis.videophoto.VideoPhotoAdapter;
import com.alralor.ideas.delicious.ui.dashboard.DashBoardActivity;
import com.alralor.ideas.delicious.views.widgets.DividerItemDecorationSpace;
import com.alralor.ideas.delicious.views.widgets.EndDrawerToggle;
import com.alralor.ideas.delicious.views.widgets.recyclerview.AutoPlayVideoHolderVideoHolder;
import com.alralor.ideas.delicious.views.widgets.recyclerview.CenterLayoutManager;
import com.alralor.ideas.delicious.views.widgets.recyclerview.VideoRecyclerViewPager;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.List;

public class ArticleDetailsActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * Extra keys shared by newInstance and init; both indexes default to 0 when absent.
     */
    private static final String ARG_EXTRA_CATEGORY_POSITION = "ARG_EXTRA_CATEGORY_POSITION";
    private static final String ARG_EXTRA_ARTICLE_POSITION = "ARG_EXTRA_ARTICLE_POSITION";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.article_tab_layout)
    TabLayout articleTabLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    private EndDrawerToggle drawerToggle;
    /**
     * Stays false until the first onResume, so the tab selected during setup does not open another
     * screen.
     */
    private boolean tabEnable = false;
    private int mCategoryPosition;
    @BindView(R.id.thumbnail_recycler_view)
    VideoRecyclerViewPager thumbnailRecyclerView;
    @BindView(R.id.title_text_view)
    AppCompatCheckedTextView titleTextView;
    @BindView(R.id.details_text_view)
    AppCompatCheckedTextView detailsTextView;
    @BindView(R.id.related_recycler_view)
    VideoRecyclerViewPager relatedRecyclerView;
    @BindView(R.id.indicator)
    PageIndicator indicator;
    private AdView mAdView;
    @BindView(R.id.adView)
    AdView adView;
    private Banner startAppBanner;
    private com.facebook.ads.AdView facebookAdView;
    private LinearLayout fbBannerContainer;
    /**
     * Outcome flags set by the ad listeners; the Handler and the Facebook error callback read some
     * of them to pick which banner becomes visible.
     */
    private boolean facebookBannerLoadFailed = false;
    private boolean facebookBannerLoaded = false;
    private boolean admobBannerLoadFailed = false;
    private boolean admobBannerLoaded = false;
    private boolean startappBannerLoadFailed = false;
    private boolean startappBannerLoaded = false;
    private Handler mHandler;

    /**
     * The clear-task flag makes the new activity replace every activity in the task, so Back does
     * not return to the caller.
     */
    public static Intent newInstance(Context mContext, int mCategoryPosition, int mArticlePosition) {
        Intent mIntent = new Intent(mContext, ArticleDetailsActivity.class);
        mIntent.putExtra(ARG_EXTRA_CATEGORY_POSITION, mCategoryPosition);
        mIntent.putExtra(ARG_EXTRA_ARTICLE_POSITION, mArticlePosition);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return mIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        ButterKnife.bind(this);
        init();
        // The Handler must exist before initAdmobAd, which posts to it at once when the AdMob
        // banner id is empty.
        initHandler();
        initAdmobAd();
        initializeFbBanner();
        startAppBanner = findViewById(R.id.startAppBanner);
        // StartApp starts hidden and is shown here only when it is the sole enabled network;
        // otherwise the Facebook error callback may show it later.
        startAppBanner.hideBanner();
        if (!AdsConfig.FACEBOOK_AD_ENABLED && !AdsConfig.ADMOB_ENABLED && AdsConfig.STARTAPP_AD_ENABLED) {
            startAppBanner.showBanner();
        }
    }

    private void initHandler() {
        // Built on the main thread in onCreate, so the no-argument Handler runs there. While AdMob
        // is enabled and has not failed, each message reschedules itself a second later; after an
        // AdMob failure it shows the Facebook banner if already loaded, without rescheduling. With
        // AdMob off and Facebook on it checks once; with both off it keeps rescheduling.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (AdsConfig.ADMOB_ENABLED) {
                    if (!admobBannerLoadFailed) { // ad wasn't loaded yet
                        mHandler.sendEmptyMessageDelayed(0, 1000); // Test again later
                    } else if (admobBannerLoadFailed) { // we have fb ad to insert
                        if (AdsConfig.FACEBOOK_AD_ENABLED && facebookBannerLoaded) {
                            showFbBannerAd();
                        }
                    } else
                        mHandler.sendEmptyMessageDelayed(0, 1000); // Test again later
                } else if (AdsConfig.FACEBOOK_AD_ENABLED) { //only fb ad exists
                    if (facebookBannerLoaded)
                        showFbBannerAd();
                } else
                    mHandler.sendEmptyMessageDelayed(0, 1000); //No ad but test again later

            }
        };
    }

    private void initAdmobAd() {
        // Same view id as the bound adView field. The listener is attached even when AdMob is
        // disabled, but a load is requested only when it is enabled.
        mAdView = findViewById(R.id.adView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                admobBannerLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failure hands off to the Handler a second later so it can fall back to the
                // Facebook banner.
                admobBannerLoadFailed = true;
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void onAdOpened() {

            }

            @Override

            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {

            }
        });
        if (AdsConfig.ADMOB_ENABLED) {
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            // An empty banner id string counts as a load failure: no request is made, the view
            // leaves the layout and the Handler fallback starts.
            if (!getString(R.string.admob_banner).isEmpty()) {
                mAdView.loadAd(adRequest);
            } else {
                admobBannerLoadFailed = true;
                mAdView.setVisibility(View.GONE);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }

    }

    private void initializeFbBanner() {
        fbBannerContainer = findViewById(R.id.banner_container);
        // Instantiate an AdView view
        facebookAdView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        fbBannerContainer.addView(facebookAdView);
        facebookAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                facebookBannerLoadFailed = true;
                // StartApp takes the slot only if AdMob is off or has already failed by this time;
                // the Handler never shows StartApp.
                if (AdsConfig.STARTAPP_AD_ENABLED) {
                    fbBannerContainer.removeAllViews();
                    if (!AdsConfig.ADMOB_ENABLED || admobBannerLoadFailed)
                        startAppBanner.showBanner();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookBannerLoaded = true;
                // With AdMob enabled the loaded banner waits until the Handler sees an AdMob
                // failure.
                if (!AdsConfig.ADMOB_ENABLED && AdsConfig.FACEBOOK_AD_ENABLED)
                    showFbBannerAd();

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }


        });

        // Request an ad
        facebookAdView.loadAd();
    }

    private void showFbBannerAd() {
        fbBannerContainer.setVisibility(View.VISIBLE);
    }

    public void initNavigationDrawer() {
        mNavView.setNavigationItemSelectedListener(this);
        // The drawer opens from the END edge, which is also the edge closed in
        // onNavigationItemSelected.
        drawerToggle = new EndDrawerToggle(
                this,
                mDrawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        mDrawerLayout.addDrawerListener(drawerToggle);
    }

    private void init() {
        initNavigationDrawer();
        WorkoutApplication application = (WorkoutApplication) getApplication();
        DataManager mDataManager = application.getDataManager();
        List<Category> allCategory = mDataManager.getAllCategory();
        TabLayout.Tab tab;
        // One tab per category in DataManager order, so a tab's position equals the category index
        // used in the extras.
        for (Category category :
                allCategory) {
            articleTabLayout.addTab(articleTabLayout.newTab().setText(category.title));
        }
        mCategoryPosition = getIntent().getIntExtra(ARG_EXTRA_CATEGORY_POSITION, 0);
        int mArticlePosition = getIntent().getIntExtra(ARG_EXTRA_ARTICLE_POSITION, 0);
        // Selected before the listener below is attached, so this alone does not navigate; an
        // index at or past the category count leaves the default tab selected.
        if (mCategoryPosition < allCategory.size()) {
            tab = articleTabLayout.getTabAt(mCategoryPosition);
            tab.select();
        }
        articleTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // After onResume, picking a tab replaces this screen with the category list for
                // that tab's position.
                if (tabEnable) {
                    int position = articleTabLayout.getSelectedTabPosition();
                    stopVideo();
                    startActivity(CategoryActivity.newInstance(ArticleDetailsActivity.this, position));
                    finish();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // With no extras this is the first article of the first category.
        ArticleModel mArticleModel = allCategory.get(mCategoryPosition).articleModels.get(mArticlePosition);
        if (mArticleModel != null) {
            titleTextView.setText(mArticleModel.getTitle());
            detailsTextView.setText(mArticleModel.getDetails());
            VideoPhotoAdapter mAdapter = new VideoPhotoAdapter();
            List<BaseModel> baseModel = mArticleModel.getBaseModel();
            mAdapter.addItems(baseModel);
            thumbnailRecyclerView.setAdapter(mAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            thumbnailRecyclerView.setLayoutManager(layoutManager);
            // Only the media pager auto-plays video; the related list has playback off, and
            // stopVideo acts on the pager alone.
            thumbnailRecyclerView.setPlayVideoEnable(true);
            indicator.attachTo(thumbnailRecyclerView);

            // The related list leaves out the current article and reopens this screen in the same
            // category; a row past the current article stands one place further in the category.
            List<ArticleModel> mRelatedArticleList = mDataManager.getWithout(mCategoryPosition, mArticleModel);
            RelatedArticleRecyclerAdapter mRelatedArticleRecyclerAdapter = new RelatedArticleRecyclerAdapter(new RelatedArticleRecyclerAdapter.RelatedArticleRecyclerListener() {
                @Override
                public void onRelatedArticleRecyclerListener(int articlePosition) {
                    stopVideo();
                    finish();
                    // Example: current article 2, related rows 0, 1, 2 show articles 0, 1, 3;
                    // tapping row 2 gives 2 < 2 false, so index 3 opens.
                    Intent mIntent = newInstance(ArticleDetailsActivity.this, mCategoryPosition,
                            articlePosition < mArticlePosition ? articlePosition : articlePosition + 1);
                    startActivity(mIntent);
                }
            });
            mRelatedArticleRecyclerAdapter.addItems(mRelatedArticleList);
            relatedRecyclerView.setAdapter(mRelatedArticleRecyclerAdapter);
            CenterLayoutManager manager = new CenterLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            relatedRecyclerView.setLayoutManager(manager);
            DividerItemDecorationSpace itemDecoration = new DividerItemDecorationSpace(this, DividerItemDecoration.VERTICAL);
            itemDecoration.spacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider_space_tiny));
            Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.empty_divider);
            itemDecoration.setDrawable(mDrawable);
            relatedRecyclerView.addItemDecoration(itemDecoration);
            relatedRecyclerView.setHasFixedSize(true);
            relatedRecyclerView.setPlayVideoEnable(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Never reset to false, so after a pause and resume tab taps still navigate.
        tabEnable = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopVideo();
    }

    public void stopVideo() {
        // Null when the pager has no auto-playing holder, in which case nothing is stopped.
        AutoPlayVideoHolderVideoHolder holder = thumbnailRecyclerView.getHandingAutoPlayVideoHolderVideoHolder();
        if (holder != null)
            holder.stopVideo();
    }

    @OnClick(R.id.share_image_view)
    public void onViewClicked() {
        shareApp();
    }

    private void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Sends the app's store listing address, built from the package name, as plain text to
        // whichever app the system resolves.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplication().getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

    }

    @OnClick(R.id.left_arrow_image_button)
    public void onLeftArrowImageButtonClicked() {
        // The pager moves one item either way from its current position. The left arrow stops at
        // the first item.
        int position = thumbnailRecyclerView.getCurrentPosition();
        thumbnailRecyclerView.smoothScrollToPosition(Math.max(position - 1, 0));
    }

    @OnClick(R.id.right_arrow_image_button)
    public void onRightArrowImageButtonClicked() {
        int position = thumbnailRecyclerView.getCurrentPosition();
        // No upper clamp is applied here, unlike the left arrow.
        thumbnailRecyclerView.smoothScrollToPosition(position + 1);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Home and categories both open the dashboard and finish; articles reopens the list for
        // the current category; rate opens the store page and keeps this screen. Other ids only
        // close the drawer.
        int mItemId = item.getItemId();
        if (mItemId == R.id.nav_home) {
            stopVideo();
            startActivity(new Intent(this, DashBoardActivity.class));
            finish();
        } else if (mItemId == R.id.nav_articles) {
            stopVideo();
            startActivity(CategoryActivity.newInstance(this, mCategoryPosition));
            finish();
        } else if (mItemId == R.id.nav_categories) {
            stopVideo();
            startActivity(new Intent(this, DashBoardActivity.class));
            finish();
        } else if (mItemId == R.id.nav_rate) {
            stopVideo();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        mDrawerLayout.closeDrawer(GravityCompat.END);
        // Returning false tells NavigationView not to mark the tapped item as selected.
        return false;

    }

    @Override
    protected void onDestroy() {
        // Only the Facebook ad view is released here, before the activity is torn down.
        if (facebookAdView != null) facebookAdView.destroy();
        super.onDestroy();
    }
}
