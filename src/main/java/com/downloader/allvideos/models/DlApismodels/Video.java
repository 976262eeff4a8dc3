package com.downloader.allvideos.models.DlApismodels;

/** A video source found on a page: its title, address and extension. */
public class Video {

    private final String title;
    private final String url;
    private final String ext;

    public Video(String title, String url, String ext) {
        this.title = title;
        this.url = url;
        this.ext = ext;
    }

    public String getTitle() {
        return title;
    }

    public String getURL() {
        return url;
    }

    public String getEXT() {
        return ext;
    }
}
