/** Stand-in for the update checker's XML handler under the short name the app calls; extends org.xml.sax.helpers.DefaultHandler. */
package aUM.AuN.aux.aux;

import java.net.MalformedURLException;
import java.net.URL;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AuN extends DefaultHandler {
    /** The update read from the document. */
    public aUM.AuN.aux.aux.COR.aux aux = new aUM.AuN.aux.aux.COR.aux();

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
            case "latestVersion" -> aux.aux = value;
            case "latestVersionCode" -> aux.Aux = value.isEmpty() ? null : Integer.valueOf(value);
            case "releaseNotes" -> aux.releaseNotes = value;
            case "url" -> {
                try {
                    aux.url = new URL(value);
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
