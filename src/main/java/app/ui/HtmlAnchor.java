package app.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

/**
 * A text (a) of a published page, given as HTML, of a CSS class when given; with an address it
 * is a link.
 */
public class HtmlAnchor extends HtmlContainer implements HtmlRenderable {
    /**
     * Kept as given, as HTML, apart from the HtmlRaw child. insertInto inserts exactly this
     * string.
     */
    private final String text;


    public HtmlAnchor(String html) {
        super("a");
        text = html;
        // Raw, not escaped: the text is written into the page as it is.
        add(new HtmlRaw(html));
    }

    public HtmlAnchor(String html, String cssClass) {
        this(html);
        setClass(cssClass);
    }

    public void setHref(String href) {
        setAttribute("href", href);
    }

    public void setCssClass(String cssClass) {
        setClass(cssClass);
    }

    public void setTarget(String target) {
        setAttribute("target", target);
    }

    /**
     * Puts the anchor's text into the document at the offset, as a link when it has an address.
     */
    public void insertInto(EditableHtmlDocument document, int offset, AttributeSet attributes) throws Exception {
        // A copy of the caller's attributes, so adding the link does not change the set passed in.
        SimpleAttributeSet run = new SimpleAttributeSet(attributes);
        if (getAttribute("href") != null) {
            // Class and target go only inside the link's own set. Without an address, none of them
            // is applied.
            SimpleAttributeSet link = new SimpleAttributeSet();
            link.addAttribute(HTML.Attribute.HREF, getAttribute("href"));
            if (getAttribute("class") != null) {
                link.addAttribute(HTML.Attribute.CLASS, getAttribute("class"));
            }
            if (getAttribute("target") != null) {
                link.addAttribute(HTML.Attribute.TARGET, getAttribute("target"));
            }
            // The link's attributes are nested under the A tag key, as Swing's HTML documents keep
            // anchors.
            run.addAttribute(HTML.Tag.A, link);
        }
        document.insertString(offset, text, run);
    }
}
