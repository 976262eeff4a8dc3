package com.downloader.allvideos.models.storymodels;

/** One image candidate of a story item. */
public class ModelCandi {

    private String url;

    public String getUrl() {
        return url;
    }
}
