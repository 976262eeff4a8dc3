/** Stand-in for AppUpdater's update result (not served by a registry). */
package com.github.javiersantos.appupdater.objects;

import java.net.URL;

public class Update {
    /** Version text. */
    public String latestVersion;
    /** Version code, or null when unknown. */
    public Integer latestVersionCode;
    public String releaseNotes;
    public URL urlToDownload;

    public Update() {
    }

    public Update(String version, URL url) {
        this.latestVersion = version;
        this.urlToDownload = url;
    }

    public Update(String version, String releaseNotes, URL url) {
        this.latestVersion = version;
        this.releaseNotes = releaseNotes;
        this.urlToDownload = url;
    }
}
