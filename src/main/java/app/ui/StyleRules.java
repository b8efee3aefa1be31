package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The style a text of the flow-of-events editor draws each kind of range in ("url", "element",
 * "diagram", "field", "image", "text"); a kind it does not name is drawn in the text's style.
 */
public class StyleRules {
    private final Map rules = new HashMap();

    public Map getRules() {
        // The live map is returned, so a caller's changes alter these rules directly.
        return rules;
    }
}
