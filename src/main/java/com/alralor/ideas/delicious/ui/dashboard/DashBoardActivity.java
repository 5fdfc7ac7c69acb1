/*
 * Shows the categories from DataManager in a three-column staggered grid, offers three share
 * buttons, and picks one banner from AdMob, Facebook Audience Network and StartApp. onCreate binds
 * the views and then calls init, which fills the grid, creates the handler before the AdMob
 * request and then starts the Facebook load. The ad listeners write load and failure flags shared
 * with a Handler; once AdMob has failed, the handler checks those flags to decide whether the
 * Facebook container becomes visible. StartApp is shown only when AdMob is off or has failed and
 * Facebook is off or has errored.
 */
package com.alralor.ideas.delicious.ui.dashboard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.managers.AdsConfig;
import com.alralor.ideas.delicious.managers.DataManager;
import com.alralor.ideas.delicious.models.Category;
import com.alralor.ideas.delicious.views.widgets.DividerItemDecorationSpace;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.List;

public class DashBoardActivity extends AppCompatActivity {

    /**
     * Set by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.category_recycler_view)
    RecyclerView categoryRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Looked up and hidden in init, then shown either by init or by the Facebook onError callback.
     */
    private Banner startAppBanner;


    private LinearLayout fbBannerContainer;
    private AdView facebookAdView;
    private boolean facebookBannerLoadFailed = false;
    /**
     * Set by the Facebook onAdLoaded callback; the handler reads it after an AdMob failure to
     * decide whether to show the Facebook container.
     */
    private boolean facebookBannerLoaded = false;

    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Set by onAdFailedToLoad or when the AdMob unit string is empty; both the handler and the
     * Facebook onError read it to choose the fallback.
     */
    private boolean admobBannerLoadFailed = false;
    private boolean admobBannerLoaded = false;

    private boolean startappBannerLoadFailed = false;
    private boolean startappBannerLoaded = false;

    /**
     * Drives the fallback check; every first message is sent from an AdMob failure path, after
     * admobBannerLoadFailed is already true.
     */
    private Handler mHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        // Must run before setSupportActionBar and init, which use the bound toolbar and recycler
        // view.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        init();
    }

    private void init() {
        //Get Category
        List<Category> mCategory = DataManager.newInstance().getAllCategory();

        CategoryRecyclerAdapter mAdapter = new CategoryRecyclerAdapter();

        mAdapter.addItems(mCategory);

        categoryRecyclerView.setAdapter(mAdapter);
        StaggeredGridLayoutManager gridLayoutManager= new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        categoryRecyclerView.setLayoutManager(gridLayoutManager);
        DividerItemDecorationSpace itemDecoration = new DividerItemDecorationSpace(this,StaggeredGridLayoutManager.VERTICAL);
        // Zero spacing and an empty divider drawable leave grid cells with no visible gap.
        itemDecoration.spacesItemDecoration(0);
        Drawable mDrawable = ContextCompat.getDrawable(this,R.drawable.empty_divider);
        itemDecoration.setDrawable(mDrawable);
        categoryRecyclerView.addItemDecoration(itemDecoration);
        categoryRecyclerView.setHasFixedSize(false);

        // The handler must exist first, because initAdmobAd can post to it at once when the AdMob
        // unit string is empty.
        initHandler();
        // Ads
        initAdmobAd();
        initializeFbBanner();

        startAppBanner = findViewById(R.id.startAppBanner);
        // Hidden by default so it cannot appear next to another network's banner.
        startAppBanner.hideBanner();

        // With the other two networks disabled no callback would reveal StartApp, so it is shown
        // here directly.
        if (!AdsConfig.FACEBOOK_AD_ENABLED && !AdsConfig.ADMOB_ENABLED && AdsConfig.STARTAPP_AD_ENABLED) {
            startAppBanner.showBanner();
        }
    }

    private void initHandler(){
        // Created on the UI thread in onCreate, so it uses the main looper and handleMessage may
        // touch views.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (AdsConfig.ADMOB_ENABLED) {
                    if (!admobBannerLoadFailed) {
                        // While AdMob has not failed, the check reposts itself every second.
                        mHandler.sendEmptyMessageDelayed(0,1000);
                    } else {
                        // AdMob failed: fall back to the Facebook banner
                        if (AdsConfig.FACEBOOK_AD_ENABLED && facebookBannerLoaded) {
                            // One-shot: if the Facebook ad has not loaded yet, no message is
                            // reposted.
                            showFbBannerAd();
                        }

                    }


                } else if (AdsConfig.FACEBOOK_AD_ENABLED) {
                    if (facebookBannerLoaded) {
                        showFbBannerAd();
                    }
                } else {
                    // Neither network enabled: the check keeps reposting itself every second.
                    mHandler.sendEmptyMessageDelayed(0,1000);
                }
            }
        };
    }

    private void initAdmobAd() {
        mAdView = findViewById(R.id.adView);
        // The listener is attached even when AdMob is disabled; the request below is made only
        // when it is enabled.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                admobBannerLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                admobBannerLoadFailed = true;
                // Starts the handler's fallback check one second after the failure.
                mHandler.sendEmptyMessageDelayed(0,1000);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
        });
        if (AdsConfig.ADMOB_ENABLED) {
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // An empty unit string skips the request and takes the failure path at once, so the
            // fallback still runs.
            if (!getString(R.string.admob_banner).isEmpty()) {
                mAdView.loadAd(adRequest);
            } else {
                admobBannerLoadFailed = true;
                mAdView.setVisibility(View.GONE);
                mHandler.sendEmptyMessageDelayed(0,1000);
            }
        }
    }

    private void initializeFbBanner() {
        this.fbBannerContainer = findViewById(R.id.banner_container);
        // The Facebook view is created and loaded whatever FACEBOOK_AD_ENABLED says; only the
        // container's visibility is gated.
        this.facebookAdView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        this.fbBannerContainer.addView(this.facebookAdView);
        this.facebookAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                facebookBannerLoadFailed = true;
                if (AdsConfig.STARTAPP_AD_ENABLED) {
                    fbBannerContainer.removeAllViews();
                    // StartApp replaces Facebook only when AdMob cannot supply a banner, either
                    // disabled or already failed.
                    if (!AdsConfig.ADMOB_ENABLED || admobBannerLoadFailed) {
                        startAppBanner.showBanner();
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookBannerLoaded = true;
                // Without AdMob there is no handler-driven check, so the Facebook banner is shown
                // as soon as it loads.
                if (!AdsConfig.ADMOB_ENABLED && AdsConfig.FACEBOOK_AD_ENABLED) {
                    showFbBannerAd();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        this.facebookAdView.loadAd();
    }


    // Button click
    @OnClick(R.id.image_view_fb)
    public void onImageViewFbClicked() {
        // All three buttons share the same plain-text link, whatever network their icon shows.
        shareApp();
    }

    @OnClick(R.id.image_view_google)
    public void onImageViewGoogleClicked() {
        shareApp();
    }

    @OnClick(R.id.image_view_twitter)
    public void onImageViewTwitterClicked() {
        shareApp();
    }

    private void shareApp(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The link is a store listing URL built from the app's package name, so it follows the
        // installed package.
        sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+getApplication().getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    private void showFbBannerAd() {
        fbBannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Releases the Facebook ad view with the activity; the null check covers an onCreate that
        // stopped before initializeFbBanner.
        if (facebookAdView != null) facebookAdView.destroy();
        super.onDestroy();
    }
}
