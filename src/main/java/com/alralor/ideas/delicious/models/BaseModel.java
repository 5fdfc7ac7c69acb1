package com.alralor.ideas.delicious.models;

/**
 * One media item of an article: a photo (a drawable resource) or a video (a raw resource).
 */
public class BaseModel {

    private final boolean video;
    private final int resource;

    public BaseModel(boolean video, int resource) {
        this.video = video;
        this.resource = resource;
    }

    public boolean isVideo() {
        return video;
    }

    public int getResource() {
        return resource;
    }
}
