/*
 * Builds, per instance, a fixed catalogue of four categories with three articles each, every
 * article carrying an ordered mix of photo and video resources. It hands the catalogue out whole,
 * or as one category's articles less a given one. The small factory helpers at the bottom wrap
 * each piece in the model types, so the nested calls in the field initializer read as the
 * catalogue itself. Nothing is loaded or changed after construction.
 */
package com.alralor.ideas.delicious.managers;

import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.models.ArticleModel;
import com.alralor.ideas.delicious.models.BaseModel;
import com.alralor.ideas.delicious.models.Category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the app's food ideas: the categories in display order, each with its articles.
 */
public class DataManager {

    /**
     * Arrays.asList gives a fixed-size list, so callers of getAllCategory can replace entries with
     * set, but adding or removing throws UnsupportedOperationException. Positions follow this
     * order: 0 is Breakfast and 3 is Drinks.
     */
    private final List<Category> categories = Arrays.asList(
            category("Breakfast", R.drawable.category_breakfast,
                    article("Fluffy Pancakes", "Whisk flour, milk, eggs and a little sugar, rest the batter for ten minutes and cook small rounds in a hot buttered pan until golden on both sides.",
                            photo(R.drawable.photo_pancakes), video(R.raw.video_cooking), photo(R.drawable.photo_smoothie)),
                    article("Overnight Oats", "Stir oats into milk and yoghurt with a spoon of honey, leave them in the fridge overnight and top with fresh fruit in the morning.",
                            photo(R.drawable.photo_oats), video(R.raw.video_serving)),
                    article("Veggie Omelette", "Beat three eggs, pour them over softened peppers, onion and spinach and fold the omelette once it has set.",
                            video(R.raw.video_cooking), photo(R.drawable.photo_omelette), photo(R.drawable.photo_quinoa))),
            category("Salads", R.drawable.category_salads,
                    article("Greek Salad", "Toss tomatoes, cucumber, red onion and olives with a block of feta, olive oil and dried oregano.",
                            photo(R.drawable.photo_greek_salad), video(R.raw.video_serving), photo(R.drawable.photo_lemonade)),
                    article("Quinoa Bowl", "Cook quinoa, let it cool and mix it with roasted vegetables, chickpeas and a lemon and tahini dressing.",
                            photo(R.drawable.photo_quinoa), photo(R.drawable.photo_greek_salad), video(R.raw.video_cooking), photo(R.drawable.photo_omelette)),
                    article("Summer Fruit Salad", "Cut melon, berries and peaches into bite-sized pieces and dress them with lime juice and mint.",
                            video(R.raw.video_serving), photo(R.drawable.photo_fruit_tart))),
            category("Desserts", R.drawable.category_desserts,
                    article("Fudgy Brownies", "Melt chocolate with butter, beat in sugar and eggs, fold in a little flour and bake until the centre is just set.",
                            photo(R.drawable.photo_brownie), video(R.raw.video_cooking)),
                    article("Fruit Tart", "Fill a baked pastry case with vanilla custard and arrange sliced fruit on top, then glaze with warm jam.",
                            photo(R.drawable.photo_fruit_tart), photo(R.drawable.photo_pancakes), video(R.raw.video_serving)),
                    article("Chocolate Mousse", "Fold whipped cream and beaten egg whites into melted chocolate and chill for a few hours.",
                            video(R.raw.video_serving), photo(R.drawable.photo_brownie))),
            category("Drinks", R.drawable.category_drinks,
                    article("Berry Smoothie", "Blend frozen berries with a banana, yoghurt and a splash of milk until smooth.",
                            photo(R.drawable.photo_smoothie), video(R.raw.video_cooking)),
                    article("Fresh Lemonade", "Stir lemon juice and sugar syrup into cold water and serve over ice with mint leaves.",
                            photo(R.drawable.photo_lemonade), video(R.raw.video_serving), photo(R.drawable.photo_smoothie)),
                    article("Iced Coffee", "Pour cooled strong coffee over ice, add milk and sweeten to taste.",
                            video(R.raw.video_cooking), photo(R.drawable.photo_brownie))));

    /**
     * Each call builds new category and article objects, so articles from two instances never
     * match each other in getWithout.
     */
    public static DataManager newInstance() {
        return new DataManager();
    }

    /**
     * Returns the internal list itself rather than a copy, so a change made through it is seen by
     * every later caller of this instance.
     */
    public List<Category> getAllCategory() {
        return categories;
    }

    /**
     * The articles of the category at categoryPosition, in order, less the given one.
     */
    public List<ArticleModel> getWithout(int categoryPosition, ArticleModel articleModel) {
        // The category's list comes from Arrays.asList and cannot shrink, so it is copied into an
        // ArrayList, which also leaves the stored list unchanged. A position outside 0 to 3 throws
        // IndexOutOfBoundsException.
        List<ArticleModel> articles = new ArrayList<>(categories.get(categoryPosition).articleModels);
        // ArticleModel does not override equals, so this removes by identity and only the first
        // match. An article from another category, another instance or null leaves all three in
        // place. Example: position 1 with the Quinoa Bowl object returns Greek Salad, then Summer
        // Fruit Salad.
        articles.remove(articleModel);
        return articles;
    }

    private static Category category(String title, int image, ArticleModel... articles) {
        return new Category(title, image, Arrays.asList(articles));
    }

    /**
     * The media list keeps argument order, which matters to readers such as
     * RelatedArticleRecyclerAdapter that take the first photo.
     */
    private static ArticleModel article(String title, String details, BaseModel... media) {
        return new ArticleModel(title, details, Arrays.asList(media));
    }

    private static BaseModel photo(int drawable) {
        return new BaseModel(false, drawable);
    }

    /**
     * The video flag is true and the raw resource id is what VideoPhotoAdapter turns into an
     * android.resource URI.
     */
    private static BaseModel video(int raw) {
        return new BaseModel(true, raw);
    }
}
