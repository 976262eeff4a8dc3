/** Stand-in for jsoup's connection under the short name the app calls; hands on to org.jsoup.Connection. */
package nuF.Aux.AUF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.jsoup.Connection;

public class AuN {
    private final Connection connection;

    public AuN(Connection connection) {
        this.connection = connection;
    }

    /** Sets the timeout in milliseconds. */
    public AuN auX(int timeoutMs) {
        connection.timeout(timeoutMs);
        return this;
    }

    /** Sets the user agent. */
    public AuN AuN(String userAgent) {
        connection.userAgent(userAgent);
        return this;
    }

    /** Fetches and parses the page. */
    public Document aUx() throws IOException {
        return new Document(connection.get());
    }

    public static class Document {
        private final org.jsoup.nodes.Document document;

        Document(org.jsoup.nodes.Document document) {
            this.document = document;
        }

        /** The elements matching cssQuery. */
        public List<Element> CoMR(String cssQuery) {
            List<Element> elements = new ArrayList<>();
            for (org.jsoup.nodes.Element element : document.select(cssQuery)) {
                elements.add(new Element(element));
            }
            return elements;
        }
    }

    public static class Element {
        private final org.jsoup.nodes.Element element;

        Element(org.jsoup.nodes.Element element) {
            this.element = element;
        }

        /** The element's text. */
        public String cOm2() {
            return element.text();
        }
    }
}
