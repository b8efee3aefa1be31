package app.ui;

import java.nio.charset.Charset;

/**
 * Attaches a text to an import node as an attribute, as the project's encoding keeps it.
 */
public class DocumentHelper {
    private DocumentHelper() {
    }

    public static void attachContent(String text, String encoding, String key, DiagramNode2 node) {
        // Any old attribute of the key goes first. A null text therefore just removes it.
        Attribute old = node.lookupAttribute(key);
        if (old != null) {
            node.removeAttribute(old);
        }
        if (text != null) {
            // An unsupported charset falls back to the default. The round trip through bytes turns
            // characters the charset can't hold into replacements.
            Charset charset = Charset.isSupported(encoding) ? Charset.forName(encoding) : Charset.defaultCharset();
            node.addAttribute(new Attribute(key, new String(text.getBytes(charset), charset)));
        }
    }
}
