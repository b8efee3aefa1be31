package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The document of a published page: the scripts its head loads and its body.
 */
public class HtmlDocument {
    /**
     * Kept in the order added, duplicates included; HtmlPageFile links each in this order.
     */
    private final List scripts = new ArrayList();

    private final HtmlContainer body = new HtmlContainer("body");

    public void addScript(String fileName) {
        scripts.add(fileName);
    }

    public List getScripts() {
        return scripts;
    }

    public HtmlContainer getBody() {
        return body;
    }
}
