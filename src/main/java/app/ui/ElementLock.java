package app.ui;

import java.util.Date;

/**
 * The lock on an element: who locked it, when, and whether it covers the element's children.
 */
public class ElementLock {
    private final ModelElement element;

    private final String owner;

    private final Date since;

    /**
     * Covers the children unless turned off.
     */
    private boolean includeChildren = true;

    public ElementLock(ModelElement element, String owner) {
        this.element = element;
        this.owner = owner;
        // The time this lock object is made.
        this.since = new Date();
    }

    public ModelElement getElement() {
        return element;
    }

    public String getOwner() {
        return owner;
    }

    public Date getSince() {
        return since;
    }

    public boolean isIncludeChildren() {
        return includeChildren;
    }

    public void setIncludeChildren(boolean includeChildren) {
        this.includeChildren = includeChildren;
    }
}
