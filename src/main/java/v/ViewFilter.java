package v;

import app.ui.ModelElement;
import app.ui.Relation;

/**
 * The model tree's filter: every element type, with or without diagrams and relation links.
 */
public class ViewFilter implements NodeFilter {
    private final boolean showDiagrams;

    private final boolean showLinks;

    public ViewFilter(boolean showDiagrams, boolean showLinks) {
        this.showDiagrams = showDiagrams;
        this.showLinks = showLinks;
    }

    public boolean isShowDiagrams() {
        return showDiagrams;
    }

    public boolean isShowLinks() {
        return showLinks;
    }

    public String[] getTypeNames() {
        return null;
    }

    public boolean accepts(Object obj) {
        // Relations are checked first, so showLinks alone decides them.
        if (obj instanceof Relation) {
            return showLinks;
        }
        // Model elements always pass; any other non-relation object passes only when diagrams are
        // shown.
        return obj instanceof ModelElement || showDiagrams;
    }
}
