/*
 * Maps the JSON edges array to modelEdNodes, and each edge's node to a Node describing one child's
 * media.
 */
package com.downloader.allvideos.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The children of a sidecar (multi-media) post. */
public class ModelGetEdgetoNode {

    @SerializedName("edges")
    public List<Edge> modelEdNodes;

    public static class Edge {
        @SerializedName("node")
        public ModelInstagramResponse.Node modelNode;
    }
}
