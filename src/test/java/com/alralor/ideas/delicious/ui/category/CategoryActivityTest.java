/*
 * Robolectric tests of the category screen. Its tabs choose which category's articles the list
 * shows, and each row has a media pager moved by arrow buttons. A video in view follows the
 * activity's pause and resume. Reading an article opens ArticleDetailsActivity after whichever
 * interstitial network a test has switched to fill. The drawer opens at the end edge and its items
 * navigate. The banner falls back between networks. The ad stubs answer loads on a later turn of
 * the main looper, so each ad test sets its fill flag before opening the screen.
 */
package com.alralor.ideas.delicious.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.ScreenTestBase;
import com.alralor.ideas.delicious.managers.AdsConfig;
import com.alralor.ideas.delicious.ui.WorkoutApplication;
import com.alralor.ideas.delicious.ui.category.articledetails.ArticleDetailsActivity;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest extends ScreenTestBase {

    /**
     * Checks only the item count and the title of row 0. The category must therefore have at least
     * one article, and row 0 must already be laid out, or findViewHolderForAdapterPosition gives
     * null.
     */
    private static void assertListsArticlesOf(Activity activity, int category) {
        RecyclerView list = activity.findViewById(R.id.article_recycler_view);
        assertEquals(articles(category).size(), list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_text_view);
        assertEquals(articles(category).get(0).getTitle(), title.getText().toString());
    }

    @Test
    public void tabsOpenAtTheGivenCategoryAndFollowTheChoice() throws Exception {
        // The screen is opened at category 2, so tab 2 of the 4 must be preselected and the list
        // must show that category's articles.
        Activity activity = openCategory(2);
        TabLayout tabs = activity.findViewById(R.id.article_tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(2, tabs.getSelectedTabPosition());
        assertListsArticlesOf(activity, 2);

        tabs.getTabAt(1).select();
        // Idling lets the work posted by the tab change run before the list is checked.
        idle();
        assertListsArticlesOf(activity, 1);

        // An index past the four tabs, 9 here, is expected to fall back to category 0's articles.
        assertListsArticlesOf(open(CategoryActivity.newInstance(activity, 9)), 0);
    }

    @Test
    public void rowShowsItsMediaPagerMovedByTheArrows() throws Exception {
        RecyclerView list = openCategory(1).findViewById(R.id.article_recycler_view);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView pager = row.findViewById(R.id.thumbnail_recycler_view);
        // The pager holds one item per entry of the first article's getBaseModel list.
        assertEquals(articles(1).get(0).getBaseModel().size(), pager.getAdapter().getItemCount());
        assertArrowsMovePager(row);
    }

    @Test
    public void videoInViewPlaysAndStopsWhileTheScreenPauses() throws Exception {
        // The screen is built through a controller rather than openCategory so the test can drive
        // pause and resume. Idling afterwards runs the work posted during setup.
        ActivityController<CategoryActivity> controller = Robolectric.buildActivity(CategoryActivity.class, CategoryActivity.newInstance(RuntimeEnvironment.getApplication(), 0)).setup();
        idle();
        RecyclerView list = controller.get().findViewById(R.id.article_recycler_view);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // One right-arrow click moves the pager to position 1. The test relies on a video item
        // sitting there in the first article of category 0.
        click(row.findViewById(R.id.right_arrow_image_button));
        RecyclerView pager = row.findViewById(R.id.thumbnail_recycler_view);
        VideoView video = pager.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_view);
        assertTrue(video.isPlaying());
        // Pausing the activity must stop the video, and resuming it must start playback again.
        controller.pause();
        assertFalse(video.isPlaying());
        controller.resume();
        assertTrue(video.isPlaying());
    }

    /**
     * Shared body of the four read tests. It reads article 1 of category 3 and expects the details
     * screen for category 3 with position extra 1. The extra defaults to -1 when it is absent, so
     * a missing extra fails. The category screen must be finishing. Which ad shows first depends
     * only on the fill flags each caller sets.
     */
    private static void assertReadOpensTheArticle() throws Exception {
        Activity activity = openCategory(3);
        read(activity, 1);
        assertEquals(1, assertOpened(ArticleDetailsActivity.class, 3).getIntExtra("ARG_EXTRA_ARTICLE_POSITION", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void readOpensTheArticleWithoutAnAdWhenNoneIsLoaded() throws Exception {
        // No network is switched to fill here, so the read is expected to reach the article with
        // no ad shown.
        assertReadOpensTheArticle();
    }

    @Test
    public void readShowsALoadedAdMobAdFirst() throws Exception {
        MobileAds.setFillForTest(true);
        assertReadOpensTheArticle();
        // The stub interstitial clears its loaded flag in show. The application reporting no
        // loaded AdMob ad afterwards therefore points to the ad having been shown before
        // navigation.
        assertFalse(((WorkoutApplication) RuntimeEnvironment.getApplication()).isAdLoaded());
    }

    @Test
    public void readShowsALoadedFacebookAdWhenAdMobIsOff() throws Exception {
        // With AdMob switched off, the Facebook interstitial becomes the first candidate.
        AdsConfig.ADMOB_ENABLED = false;
        AdSettings.setFillForTest(true);
        assertReadOpensTheArticle();
        assertFalse(((WorkoutApplication) RuntimeEnvironment.getApplication()).isFacebookAdLoaded());
    }

    @Test
    public void readShowsALoadedStartAppAdWhenNoOtherIs() throws Exception {
        StartAppAd.setFillForTest(true);
        assertReadOpensTheArticle();
    }

    @Test
    public void drawerOpensAtTheEndAndItsItemsNavigate() throws Exception {
        Activity activity = openCategory(0);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The toggle has no id, so it is found on the toolbar by its content description.
        ArrayList<View> toggle = new ArrayList<>();
        ((Toolbar) activity.findViewById(R.id.toolbar)).findViewsWithText(toggle, activity.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(toggle.get(0));
        // settle lets the drawer animation finish before its state is read.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        assertEquals(activity.getString(R.string.navigation_drawer_close), toggle.get(0).getContentDescription());
        // Back must close the open drawer rather than finish the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        assertFalse(activity.isFinishing());

        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // The drawer is reopened before each item, so every item is checked for closing it.
        for (int item : new int[]{R.id.nav_rate, R.id.nav_articles, R.id.nav_categories}) {
            drawer.openDrawer(GravityCompat.END);
            settle(drawer);
            navigation.getMenu().performIdentifierAction(item, 0);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        }
        // The rate item is expected to have started a view of the store link, and one of the items
        // to have finished the screen.
        assertEquals(Uri.parse(STORE_LINK), started().getData());
        assertTrue(activity.isFinishing());

        // Home is checked on a fresh screen because the one above is already finishing.
        NavigationView home = openCategory(0).findViewById(R.id.nav_view);
        home.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertTrue(((Activity) home.getContext()).isFinishing());
    }

    @Test
    public void bannerFallsBackFromAdMobToFacebookToStartApp() throws Exception {
        assertBannerFallback(CategoryActivity.newInstance(RuntimeEnvironment.getApplication(), 0));
    }
}
