/*
 * Gson model of one story item, filled by reflection from JSON keys named like its fields, so
 * renaming a field breaks parsing. A video item carries video_versions; a photo carries
 * image_versions2 with its candidates.
 */
package com.downloader.allvideos.models.storymodels;

import java.util.List;

/** One story item: a photo (media type 1) or a video (media type 2). */
public class ModelInstaItem {

    private String id;
    private int media_type;
    private List<ModelVersionOfVideo> video_versions;
    private ImageVersions image_versions2;

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public List<ModelVersionOfVideo> getVideo_versions() {
        return video_versions;
    }

    public ImageVersions getImage_versions2() {
        return image_versions2;
    }

    public static class ImageVersions {
        private List<ModelCandi> candidates;

        public List<ModelCandi> getCandidates() {
            return candidates;
        }
    }
}
