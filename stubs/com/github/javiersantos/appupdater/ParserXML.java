/** Stand-in for AppUpdater's XML update source (not served by a registry). */
package com.github.javiersantos.appupdater;

import java.net.MalformedURLException;
import java.net.URL;

public class ParserXML {
    /** The XML file's address. */
    public final URL xmlUrl;

    public ParserXML(String url) {
        try {
            this.xmlUrl = new URL(url);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }
}
