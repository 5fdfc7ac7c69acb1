package com.alralor.ideas.delicious.models;

import java.util.List;

/**
 * A group of articles, shown on the dashboard with its picture and title and as a tab.
 */
public class Category {

    public final String title;
    public final int image;
    public final List<ArticleModel> articleModels;

    public Category(String title, int image, List<ArticleModel> articleModels) {
        this.title = title;
        this.image = image;
        this.articleModels = articleModels;
    }
}
