/** Stand-in for AppUpdater's XML update handler (not served by a registry); extends org.xml.sax.helpers.DefaultHandler. */
package com.github.javiersantos.appupdater;

import com.github.javiersantos.appupdater.objects.Update;

import java.net.MalformedURLException;
import java.net.URL;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Sets Update fields from trimmed element text, ignoring other tags; a malformed url throws
 * SAXException here, and a non-number version code throws NumberFormatException.
 */
public class HandlerXML extends DefaultHandler {
    /** The update read from the document. */
    public Update update = new Update();

    private final StringBuilder text = new StringBuilder();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        String name = qName.isEmpty() ? localName : qName;
        String value = text.toString().trim();
        switch (name) {
            case "latestVersion" -> update.latestVersion = value;
            case "latestVersionCode" -> update.latestVersionCode = value.isEmpty() ? null : Integer.valueOf(value);
            case "releaseNotes" -> update.releaseNotes = value;
            case "url" -> {
                try {
                    update.urlToDownload = new URL(value);
                } catch (MalformedURLException e) {
                    throw new SAXException(e);
                }
            }
            default -> {
            }
        }
        text.setLength(0);
    }
}
