package app.ui;

/**
 * HTML text of a published page, written as it is.
 */
public class HtmlRaw extends HtmlElement {
    private final String html;

    public HtmlRaw(String html) {
        // The "#raw" tag is never written, since write is overridden.
        super("#raw");
        this.html = html;
    }

    public void write(StringBuilder out) {
        // A null text adds nothing.
        out.append(html == null ? "" : html);
    }
}
