package app.ui;

/**
 * What a view of the flow-of-events editor is editing: its current item and whether a text is
 * being edited.
 */
public class EditState {
    private FlowItem currentItem;

    private boolean editing;

    public void setCurrentItem(FlowItem item) {
        currentItem = item;
    }

    public FlowItem getCurrentItem() {
        return currentItem;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
