package app.ui;

import java.util.Map;

/**
 * What the drawing of one text keeps while it runs: spans already rendered and the editor's
 * rendering hints.
 */
public class RenderContext {
    final Map cache;

    final Map hints;

    public RenderContext(Map cache, Map hints) {
        this.cache = cache;
        this.hints = hints;
    }
}
