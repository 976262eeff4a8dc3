package com.downloader.allvideos.models.DlApismodels;

/** One more format of a page's video: its address and extension. */
public class Format {

    private final String url;
    private final String ext;

    public Format(String url, String ext) {
        this.url = url;
        this.ext = ext;
    }

    public String getURL() {
        return url;
    }

    public String getEXT() {
        return ext;
    }
}
