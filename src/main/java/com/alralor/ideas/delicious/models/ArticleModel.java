package com.alralor.ideas.delicious.models;

import java.util.List;

/**
 * One food idea: its title, its text and the photos and videos shown with it.
 */
public class ArticleModel {

    private final String title;
    private final String details;
    private final List<BaseModel> baseModel;

    public ArticleModel(String title, String details, List<BaseModel> baseModel) {
        this.title = title;
        this.details = details;
        this.baseModel = baseModel;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public List<BaseModel> getBaseModel() {
        return baseModel;
    }
}
