package com.downloader.allvideos.models;

import android.net.Uri;

/** A saved file shown in the gallery. */
public class GalleryModel {

    private final Uri uri;

    public GalleryModel(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
