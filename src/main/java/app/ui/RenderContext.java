package app.ui;

import java.util.Map;

/**
 * What the drawing of one text keeps while it runs: spans already rendered and the editor's
 * rendering hints.
 */
public class RenderContext {
    /**
     * The maps are the caller's own: they are kept, not copied, so entries the caller adds show
     * here.
     */
    final Map cache;

    final Map hints;

    public RenderContext(Map cache, Map hints) {
        this.cache = cache;
        this.hints = hints;
    }

    /**
     * Where a published page's icons come from.
     */
    public PageResources getResourceLoader() {
        // A new PageResources on every call; nothing is shared between calls.
        return new PageResources();
    }

    /**
     * The HTML as an element of a published page.
     */
    public HtmlElement createElement(String html) {
        // The string goes in as given, as HTML rather than plain text.
        return new HtmlRaw(html);
    }
}
