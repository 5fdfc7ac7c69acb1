/*
 * Robolectric tests of the article details screen, opened for a category and an article position
 * within it. The title, details and media pager must match that article. Share must send the store
 * link. The related list must hold the category's other articles and open the tapped one. Choosing
 * a tab must open that category and finish the screen, drawer items must navigate, and the banner
 * must fall back between networks. Category 1, called salads here, must have at least three
 * articles.
 */
package com.alralor.ideas.delicious.ui.category.articledetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.ScreenTestBase;
import com.alralor.ideas.delicious.models.ArticleModel;
import com.alralor.ideas.delicious.ui.category.CategoryActivity;
import com.alralor.ideas.delicious.ui.dashboard.DashBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailsActivityTest extends ScreenTestBase {

    /**
     * Reads a row's text view. The row at that position must already be laid out.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * The position extra defaults to -1, so a missing extra fails the comparison.
     */
    private static void assertOpensArticle(int category, int article) {
        assertEquals(article, assertOpened(ArticleDetailsActivity.class, category).getIntExtra("ARG_EXTRA_ARTICLE_POSITION", -1));
    }

    @Test
    public void showsTheArticleWithItsMediaPagerMovedByTheArrows() throws Exception {
        Activity activity = openArticle(1, 1);
        List<ArticleModel> salads = articles(1);
        assertEquals(salads.get(1).getTitle(), ((TextView) activity.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals(salads.get(1).getDetails(), ((TextView) activity.findViewById(R.id.details_text_view)).getText().toString());
        RecyclerView pager = activity.findViewById(R.id.thumbnail_recycler_view);
        assertEquals(salads.get(1).getBaseModel().size(), pager.getAdapter().getItemCount());
        // The pager sits in the activity itself rather than in a row, so the arrows are looked up
        // from the decor view.
        assertArrowsMovePager(activity.getWindow().getDecorView());
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception {
        assertShares(openArticle(1, 0).findViewById(R.id.share_image_view));
    }

    @Test
    public void relatedListsTheOtherArticlesAndOpensTheTappedOne() throws Exception {
        RecyclerView related = openArticle(1, 1).findViewById(R.id.related_recycler_view);
        List<ArticleModel> salads = articles(1);
        // With article 1 shown, the related list is articles 0 and 2 in category order. Tapping
        // related row 1 must open article 2, so related positions are mapped back to category
        // positions rather than passed on as they are.
        assertEquals(2, related.getAdapter().getItemCount());
        assertEquals(salads.get(0).getTitle(), text(related, 0, R.id.title_text_view));
        assertEquals(salads.get(2).getTitle(), text(related, 1, R.id.title_text_view));

        click(related.findViewHolderForAdapterPosition(0).itemView);
        assertOpensArticle(1, 0);
        click(related.findViewHolderForAdapterPosition(1).itemView);
        assertOpensArticle(1, 2);
    }

    @Test
    public void choosingACategoryTabOpensThatCategory() throws Exception {
        Activity activity = openArticle(1, 0);
        ((TabLayout) activity.findViewById(R.id.article_tab_layout)).getTabAt(3).select();
        assertOpened(CategoryActivity.class, 3);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsNavigate() throws Exception {
        Activity activity = openArticle(1, 0);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Rate starts the store view but keeps the screen open. The articles item opens the shown
        // article's own category, 1, and finishes the screen.
        navigation.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals(Uri.parse(STORE_LINK), started().getData());
        assertFalse(activity.isFinishing());
        navigation.getMenu().performIdentifierAction(R.id.nav_articles, 0);
        assertOpened(CategoryActivity.class, 1);
        assertTrue(activity.isFinishing());

        for (int item : new int[]{R.id.nav_home, R.id.nav_categories}) {
            // A fresh screen is opened for each item because the previous one has finished.
            activity = openArticle(1, 0);
            ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
            assertEquals(DashBoardActivity.class.getName(), started().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void bannerFallsBackFromAdMobToFacebookToStartApp() throws Exception {
        assertBannerFallback(ArticleDetailsActivity.newInstance(RuntimeEnvironment.getApplication(), 0, 0));
    }
}
