/*
 * Gson model of the public post JSON, with graphql mapped to modelGraphshortcode. ShortcodeMedia
 * extends Node, so the top post and each sidecar child share is_video, video_url and
 * display_resources; ShortcodeMedia adds the child list, null for a single-media post.
 */
package com.downloader.allvideos.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A post as the public JSON answer gives it: graphql.shortcode_media, with its sidecar children.
 */
public class ModelInstagramResponse {

    @SerializedName("graphql")
    public Graphql modelGraphshortcode;

    public static class Graphql {
        public ShortcodeMedia shortcode_media;
    }

    public static class Node {
        public boolean is_video;
        public String video_url;
        public List<DisplayResource> display_resources;

        public boolean isIs_video() {
            return is_video;
        }
    }

    public static class ShortcodeMedia extends Node {
        public ModelGetEdgetoNode edge_sidecar_to_children;
    }

    public static class DisplayResource {
        public String src;
    }
}
