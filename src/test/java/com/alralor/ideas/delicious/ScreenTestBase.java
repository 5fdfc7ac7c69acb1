package com.alralor.ideas.delicious;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alralor.ideas.delicious.managers.AdsConfig;
import com.alralor.ideas.delicious.models.ArticleModel;
import com.alralor.ideas.delicious.ui.WorkoutApplication;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shared steps of the screen tests: every network on and answering no fill, screens opened from the
 * intents the app starts.
 */
public abstract class ScreenTestBase {

    protected static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.alralor.ideas.delicious";

    @Before
    public void resetAds() {
        AdsConfig.ADMOB_ENABLED = AdsConfig.FACEBOOK_AD_ENABLED = AdsConfig.STARTAPP_AD_ENABLED = true;
        MobileAds.setFillForTest(false);
        AdSettings.setFillForTest(false);
        StartAppAd.setFillForTest(false);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /**
     * The intent that starts the app's launcher activity, as the system resolves it.
     */
    protected static Intent launchIntent() {
        Application application = RuntimeEnvironment.getApplication();
        return application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
    }

    protected static Activity launch() throws Exception {
        return open(launchIntent());
    }

    protected static List<ArticleModel> articles(int category) {
        return ((WorkoutApplication) RuntimeEnvironment.getApplication()).getDataManager().getAllCategory().get(category).articleModels;
    }

    protected static <T extends Activity> T open(Intent intent) throws Exception {
        T activity = build(intent);
        idle();
        return activity;
    }

    /**
     * The activity of the intent, created and resumed, before any later turn of the looper.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T build(Intent intent) throws Exception {
        Class<T> activityClass = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /**
     * The category screen, opened from the dashboard's grid.
     */
    protected static Activity openCategory(int position) throws Exception {
        RecyclerView grid = launch().findViewById(R.id.category_recycler_view);
        click(grid.findViewHolderForAdapterPosition(position).itemView);
        return open(started());
    }

    /**
     * Taps the read button of an article's row on the category screen.
     */
    protected static void read(Activity categoryScreen, int article) {
        RecyclerView list = categoryScreen.findViewById(R.id.article_recycler_view);
        list.scrollToPosition(article);
        idle();
        click(list.findViewHolderForAdapterPosition(article).itemView.findViewById(R.id.read_button));
    }

    /**
     * The article screen, opened from the dashboard through the category's read button.
     */
    protected static Activity openArticle(int category, int article) throws Exception {
        read(openCategory(category), article);
        return open(started());
    }

    /**
     * The intent of the activity the app started last, taken off the list.
     */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The intent the app started last, checked to open the screen at the category.
     */
    protected static Intent assertOpened(Class<? extends Activity> screen, int category) {
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(category, intent.getIntExtra("ARG_EXTRA_CATEGORY_POSITION", -1));
        return intent;
    }

    /**
     * Runs a drawer's slide to its end, which frames drive on a device and Robolectric draws none.
     */
    protected static void settle(DrawerLayout drawer) {
        idle();
        drawer.computeScroll();
        idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The banner that a screen shows for each choice of networks and load answers.
     */
    protected static void assertBannerFallback(Intent screen) throws Exception {
        assertBanner(open(screen), false, true);
        MobileAds.setFillForTest(true);
        assertBanner(open(screen), false, false);
        MobileAds.setFillForTest(false);
        AdSettings.setFillForTest(true);
        assertBanner(open(screen), true, false);
        AdsConfig.ADMOB_ENABLED = false;
        assertBanner(open(screen), true, false);
        AdsConfig.FACEBOOK_AD_ENABLED = false;
        assertBanner(build(screen), false, true);
    }

    private static void assertBanner(Activity activity, boolean facebook, boolean startApp) {
        assertEquals(facebook, activity.findViewById(R.id.banner_container).getVisibility() == View.VISIBLE);
        assertEquals(startApp, activity.findViewById(R.id.startAppBanner).getVisibility() == View.VISIBLE);
    }

    protected static void assertArrowsMovePager(View parent) {
        RecyclerView pager = parent.findViewById(R.id.thumbnail_recycler_view);
        LinearLayoutManager layoutManager = (LinearLayoutManager) pager.getLayoutManager();
        click(parent.findViewById(R.id.right_arrow_image_button));
        assertEquals(1, layoutManager.findFirstCompletelyVisibleItemPosition());
        click(parent.findViewById(R.id.left_arrow_image_button));
        assertEquals(0, layoutManager.findFirstCompletelyVisibleItemPosition());
        click(parent.findViewById(R.id.left_arrow_image_button));
        assertEquals(0, layoutManager.findFirstCompletelyVisibleItemPosition());
    }

    protected static void assertShares(View shareButton) {
        click(shareButton);
        Intent intent = started();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals(STORE_LINK, intent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
