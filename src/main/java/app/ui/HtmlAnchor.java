package app.ui;

/**
 * A text (a) of a published page, given as HTML, of a CSS class when given; with an address it
 * is a link.
 */
public class HtmlAnchor extends HtmlContainer {

    public HtmlAnchor(String html) {
        super("a");
        add(new HtmlRaw(html));
    }

    public HtmlAnchor(String html, String cssClass) {
        this(html);
        setClass(cssClass);
    }
}
