package app.ui;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Texts of published pages: an element's documentation as HTML, and names made safe for links.
 */
public class Texts {
    private Texts() {
    }

    /**
     * The element's rich documentation when asked for and given, else its plain documentation,
     * escaped for HTML when asked.
     */
    public static String describe(ExportContext context, Model model, boolean html, boolean rich) {
        ModelProperty property = model.getModelPropertyByName("documentation");
        // The rich text is returned as it is, never escaped, whatever html says; empty rich text
        // falls back to plain.
        if (rich && property instanceof DocumentationProperty) {
            String text = ((DocumentationProperty) property).getRichText();
            if (text != null && text.length() > 0) {
                return text;
            }
        }
        return describe(context, model, html);
    }

    public static String describe(ExportContext context, Model model, boolean html) {
        String text = DocumentationUtil.getDocumentation(model);
        // Escaped only for HTML; otherwise the documentation is returned unchanged.
        return html ? HtmlText.escape(text) : text;
    }

    /**
     * The name as one part of a link path: a slash becomes an underscore.
     */
    public static String encodeName(String name) {
        // Null gives an empty part.
        return name == null ? "" : name.replace('/', '_');
    }

    /**
     * The text URL-encoded, spaces as %20.
     */
    public static String encodePath(String path) {
        // URLEncoder writes a space as + and a literal + as %2B, so every + left was a space.
        return URLEncoder.encode(path, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
