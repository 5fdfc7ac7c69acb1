/*
 * Shows one tab per category from the shared data manager and puts an article-list fragment into
 * the container whenever a tab is selected, with an end-side drawer for leaving the screen or
 * rating the app. It also runs a banner fallback chain: AdMob loads first, and a Handler polls
 * once a second until AdMob reports failure, then reveals the Facebook banner if that has loaded.
 * The StartApp banner appears when Facebook fails and AdMob is either disabled or has already
 * failed. The load flags are written by ad callbacks and read by the Handler, so initHandler must
 * run before initAdmobAd can post to it.
 */
package com.alralor.ideas.delicious.ui.category;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.managers.AdsConfig;
import com.alralor.ideas.delicious.managers.DataManager;
import com.alralor.ideas.delicious.models.Category;
import com.alralor.ideas.delicious.ui.WorkoutApplication;
import com.alralor.ideas.delicious.ui.category.articlelis.ArticleListFragment;
import com.alralor.ideas.delicious.views.widgets.EndDrawerToggle;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.List;

public class CategoryActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.article_tab_layout)
    TabLayout articleTabLayout;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.adView)
    com.google.android.gms.ads.AdView adView;
    private com.facebook.ads.AdView facebookAdView;
    private LinearLayout fbBannerContainer;
    private Banner startAppBanner;
    private Handler mHandler;
    /**
     * These flags are set by the ad listeners and read by the Handler and the Facebook error
     * callback to decide which banner to reveal.
     */
    private boolean facebookBannerLoadFailed = false;
    private boolean facebookBannerLoaded = false;
    private AdView mAdView;
    private boolean admobBannerLoadFailed = false;
    private boolean admobBannerLoaded = false;
    private boolean startappBannerLoadFailed = false;
    private boolean startappBannerLoaded = false;

    /**
     * Intent extra holding the zero-based index of the tab to open.
     */
    private static final String ARG_EXTRA_CATEGORY_POSITION = "ARG_EXTRA_CATEGORY_POSITION";

    private EndDrawerToggle drawerToggle;

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an instance already on the back stack and removes the
     * activities above it, so only one category screen is kept.
     */
    public static Intent newInstance(Context mContext, int mPosition) {
        Intent mIntent = new Intent(mContext, CategoryActivity.class);
        mIntent.putExtra(ARG_EXTRA_CATEGORY_POSITION, mPosition);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return mIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // initHandler must come before initAdmobAd, because an empty AdMob banner id posts to
        // mHandler straight away.
        initUI();
        initHandler();
        initAdmobAd();
        initializeFbBanner();
        startAppBanner = findViewById(R.id.startAppBanner);
        // The StartApp banner starts hidden and is shown here only when it is the sole enabled
        // network; otherwise the Facebook error callback decides.
        startAppBanner.hideBanner();

        if(!AdsConfig.FACEBOOK_AD_ENABLED && !AdsConfig.ADMOB_ENABLED && AdsConfig.STARTAPP_AD_ENABLED)
            startAppBanner.showBanner();

    }

    /**
     * Each message re-checks the flags. With AdMob enabled and not yet failed, it reposts itself
     * every 1000 ms. Once AdMob has failed, it reveals the Facebook container if that banner
     * loaded and stops.
     */
    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Poll until the AdMob banner fails, then fall back to the Facebook banner
                if (AdsConfig.ADMOB_ENABLED) {
                    if (!admobBannerLoadFailed) {
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        if (admobBannerLoadFailed) {
                            if (AdsConfig.FACEBOOK_AD_ENABLED) {
                                if (facebookBannerLoaded) {
                                    showFbBannerAd();
                                }
                            }
                        } else {
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                } else {
                    // With AdMob off, a message reveals the Facebook banner if it has loaded and
                    // stops there; if Facebook is off as well, the handler keeps rescheduling
                    // itself every second.
                    if (AdsConfig.FACEBOOK_AD_ENABLED) {
                        if (facebookBannerLoaded) {
                            showFbBannerAd();
                        }
                    } else {
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                }

            }
        };
    }


    private void initAdmobAd() {
        mAdView = findViewById(R.id.adView);
        // Only success and failure matter here; the other callbacks are left empty.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                admobBannerLoaded = true;
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Load ads from Facebook
                admobBannerLoadFailed = true;
                // Starts the Handler's fallback check one second after the failure.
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
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // if empty ad id is available on values file, then hide it
            if (!getString(R.string.admob_banner).isEmpty()) {
                mAdView.loadAd(adRequest);
            } else {
                // Counted as a failure so that the Handler falls back to Facebook without any
                // network request.
                admobBannerLoadFailed = true;
                mAdView.setVisibility(View.GONE);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    private void initializeFbBanner() {
        fbBannerContainer = this.findViewById(R.id.banner_container);
        // The Facebook view is added to its container at once, so the container's visibility
        // decides whether the banner shows.
        facebookAdView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        fbBannerContainer.addView(facebookAdView);

        facebookAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                facebookBannerLoadFailed = true;

                // The failed Facebook view is removed. StartApp is shown only if AdMob is disabled
                // or has already failed, so an AdMob banner that may still load keeps priority.
                if (AdsConfig.STARTAPP_AD_ENABLED) {
                    fbBannerContainer.removeAllViews();
                    if (AdsConfig.ADMOB_ENABLED) {
                        if (admobBannerLoadFailed) {
                            startAppBanner.showBanner();
                        }
                    } else {
                        startAppBanner.showBanner();
                    }
                }
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                facebookBannerLoaded = true;

                // With AdMob enabled, the reveal is left to the Handler, which shows this banner
                // only after AdMob fails.
                if (AdsConfig.ADMOB_ENABLED) {
                    return;
                }else if(AdsConfig.FACEBOOK_AD_ENABLED){
                    showFbBannerAd();
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Ad impression logged callback
            }
        });

        facebookAdView.loadAd();
    }

    private void showFbBannerAd(){
        fbBannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after state restore makes the toggle icon match whether the drawer is open.
        drawerToggle.syncState();
    }

    private void initUI() {
        initNavigationDrawer();

        WorkoutApplication application = (WorkoutApplication) getApplication();
        DataManager mDataManager = application.getDataManager();

        final List<Category> allCategory = mDataManager.getAllCategory();

        // Tabs are added in list order, so a tab's index equals its category's index in
        // allCategory, which onTabSelected relies on.
        for (Category category : allCategory) {
            articleTabLayout.addTab(articleTabLayout.newTab().setText(category.title));
        }
        // The listener is added after the tabs, so selecting the first tab automatically during
        // addTab does not call setFragment.
        articleTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = articleTabLayout.getSelectedTabPosition();
                Category category = allCategory.get(position);
                setFragment(category);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // For example, with 5 categories, position 3 selects tab 3 and the listener loads it,
        // while position 7 is out of range and falls back to category 0.
        int mPosition = getIntent().getExtras().getInt(ARG_EXTRA_CATEGORY_POSITION, 0);
        if (mPosition < allCategory.size()) {
            // Tab 0 is already selected, so calling select() would not fire onTabSelected; the
            // fragment is set directly instead.
            if (mPosition == 0) {
                Category category = allCategory.get(0);
                setFragment(category);
            } else {
                TabLayout.Tab tab = articleTabLayout.getTabAt(mPosition);
                tab.select();
            }
        } else {
            // With no categories, no fragment is added and the container stays empty.
            if (allCategory.size() > 0) {
                Category category = allCategory.get(0);
                setFragment(category);
            }
        }
    }

    void setFragment(Category category) {
        // Every current fragment is removed, each in its own transaction, before the new list
        // fragment replaces the container contents.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment.onDestroy();
        }
        // The fragment is built from the selected tab index rather than from the category
        // argument; the two agree because tab order follows list order.
        ArticleListFragment articleListFragment = ArticleListFragment.newInstance(articleTabLayout.getSelectedTabPosition());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, articleListFragment)
                .disallowAddToBackStack().commit();
    }

    public void initNavigationDrawer() {
        mNavView.setNavigationItemSelectedListener(this);
        // Registered as a drawer listener so it follows opens and closes; onPostCreate syncs its
        // initial state.
        drawerToggle = new EndDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(drawerToggle);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open end drawer first and leaves the activity only when the drawer is
        // already closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Home and Categories finish this screen to return to the previous one, Articles stays on
        // this screen, and Rate opens the app's store listing through ACTION_VIEW.
        int mItemId = item.getItemId();
        if (mItemId == R.id.nav_home) {
            finish();
        } else if (mItemId == R.id.nav_articles) {
        } else if (mItemId == R.id.nav_categories) {
            finish();
        } else if (mItemId == R.id.nav_rate) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        mDrawerLayout.closeDrawer(Gravity.END);
        // Returning false tells NavigationView not to show the tapped item as selected.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Destroys the Facebook banner view before the activity goes away, which releases its
        // resources.
        if (facebookAdView != null) facebookAdView.destroy();
        super.onDestroy();
    }

}
