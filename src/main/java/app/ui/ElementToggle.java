/*
 * Holds a mutable enabled flag, which starts true, next to a Document2 owner fixed at
 * construction.
 */
package app.ui;

public class ElementToggle {

    private boolean enabled = true;
    private Document2 owner;

    public ElementToggle(Document2 owner) {
        this.owner = owner;
    }

    public Document2 getOwner() {
        return owner;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
