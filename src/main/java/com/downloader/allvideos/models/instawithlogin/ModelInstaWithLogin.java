package com.downloader.allvideos.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A post's media as the signed-in JSON answer gives it: items, each a photo, a video or a carousel.
 */
public class ModelInstaWithLogin {

    public List<Item> items;

    public static class Item {
        public String code;
        public String title;
        @SerializedName("media_type")
        public int mediaType;
        @SerializedName("carousel_media")
        public List<Item> carouselMedia;
        @SerializedName("video_versions")
        public List<Version> videoVersions;
        @SerializedName("image_versions2")
        public ImageVersions imageVersions2;
    }

    public static class ImageVersions {
        public List<Version> candidates;
    }

    public static class Version {
        public String url;

        public String geturl() {
            return url;
        }
    }
}
