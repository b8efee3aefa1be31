package app.ui;

/**
 * A plain diagram that can be ticked in a selection list, described there by its documentation.
 */
public class BaseSimpleElement extends ContentNode {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The description is the diagram's plain documentation, not a separate field.
     */
    public String getDescription() {
        return getPlainDocumentation();
    }
}
