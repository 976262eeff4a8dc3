package com.downloader.allvideos.models.storymodels;

/** One video version of a story item. */
public class ModelVersionOfVideo {

    private String url;

    public String getUrl() {
        return url;
    }
}
