/*
 * Robolectric tests of the launch screen. At launch the application must hold an interstitial of
 * each of the three networks. The categories must show in a three-column grid, one cell per
 * category in DataManager order, and a tapped cell must open CategoryActivity for its position.
 * The three share buttons and the banner fallback are checked too. A last test calls
 * DataManager.getWithout directly, with no activity.
 */
package com.alralor.ideas.delicious.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.ScreenTestBase;
import com.alralor.ideas.delicious.managers.DataManager;
import com.alralor.ideas.delicious.models.ArticleModel;
import com.alralor.ideas.delicious.models.Category;
import com.alralor.ideas.delicious.ui.WorkoutApplication;
import com.alralor.ideas.delicious.ui.category.CategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest extends ScreenTestBase {

    @Test
    public void startShowsEveryCategoryInThreeColumns() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof DashBoardActivity);
        WorkoutApplication application = (WorkoutApplication) activity.getApplication();
        assertNotNull(application.mInterstitialAd);
        assertNotNull(application.fbInterstitialAd);
        assertNotNull(application.startAppAd);

        RecyclerView grid = activity.findViewById(R.id.category_recycler_view);
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<Category> categories = application.getDataManager().getAllCategory();
        // The grid's child count is compared with every category, so all cells must be laid out at
        // once on the test screen.
        assertEquals(categories.size(), grid.getChildCount());
        for (int i = 0; i < categories.size(); i++) {
            TextView title = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title_text_view);
            assertEquals(categories.get(i).title, title.getText().toString());
        }
    }

    @Test
    public void tappingACategoryOpensItsArticles() throws Exception {
        RecyclerView grid = launch().findViewById(R.id.category_recycler_view);
        // A tapped cell's grid position must be the category index passed to CategoryActivity,
        // checked here for cells 1 and 3.
        for (int position : new int[]{1, 3}) {
            click(grid.findViewHolderForAdapterPosition(position).itemView);
            assertOpened(CategoryActivity.class, position);
        }
    }

    @Test
    public void everyShareButtonSharesTheStoreLink() throws Exception {
        Activity activity = launch();
        for (int id : new int[]{R.id.image_view_fb, R.id.image_view_google, R.id.image_view_twitter}) {
            assertShares(activity.findViewById(id));
        }
    }

    @Test
    public void bannerFallsBackFromAdMobToFacebookToStartApp() throws Exception {
        assertBannerFallback(launchIntent());
    }

    @Test
    public void relatedArticlesLeaveOutExactlyTheGivenOne() {
        DataManager dataManager = DataManager.newInstance();
        List<ArticleModel> articles = dataManager.getAllCategory().get(1).articleModels;
        // Category 1 with articles a0, a1 and a2, minus a1, must give exactly a0 and a2 in their
        // original order.
        assertEquals(Arrays.asList(articles.get(0), articles.get(2)), dataManager.getWithout(1, articles.get(1)));
    }
}
