package app.ui;

/**
 * A requirement ("Requirement") that a use case holds in its "requirements" list; a classifier
 * whose "Text" and "ID" tags show its text and formatted name.
 */
public class Requirement extends ModelElement implements ModelClassifier {

    /** The element the requirement sits in, null for a top-level one. */
    public ModelElement getFolder() {
        // Just the parent element; no separate folder is stored.
        return getParent();
    }
}
