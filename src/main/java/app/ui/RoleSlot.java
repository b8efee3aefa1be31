/*
 * Lets updateLabelModel read and replace EndpointView's role label model, placing a new role cell
 * after the caption cell.
 */
package app.ui;

/**
 *  LabelSlot for role label
 */
class RoleSlot implements LabelSlot {

    /** owner */
    final EndpointView owner;

    RoleSlot(EndpointView owner) {
        this.owner = owner;
    }

    public LabelModel getModel() {
        return owner.roleModel;
    }

    public void setModel(LabelModel model) {
        owner.roleModel = model;
    }

    public int getPosition(DiagramPanel panel) {
        // With the caption cell at index 3, the role cell goes to index 4.
        return panel.indexOf(panel.getCaptionCell()) + 1;
    }
}
