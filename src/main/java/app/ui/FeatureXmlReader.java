package app.ui;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a feature file (setup/feature_*.xml): one &lt;edition name=".." features=".."/&gt; element per
 * edition, in the order the evaluation page lists them.
 */
public class FeatureXmlReader {

    private final List rows = new ArrayList();

    public FeatureXmlReader(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Refuses any DOCTYPE, so a file cannot declare or pull in entities. Such a file fails to
        // parse and the constructor throws.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        // getElementsByTagName finds edition elements at any depth, in document order.
        NodeList editions = factory.newDocumentBuilder().parse(in).getDocumentElement().getElementsByTagName("edition");
        for (int i = 0; i < editions.getLength(); i++) {
            Element edition = (Element) editions.item(i);
            // A missing attribute reads as an empty string, not null.
            rows.add(new String[]{edition.getAttribute("name"), edition.getAttribute("features")});
        }
    }

    /**
     * Each row is {edition name, features}.
     */
    public List getRows() {
        return rows;
    }
}
