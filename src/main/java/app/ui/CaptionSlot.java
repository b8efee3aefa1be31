/*
 * Lets EndpointView's updateLabelModel read and replace the owner's caption label model, and
 * always places a new caption cell at index 0.
 */
package app.ui;

/**
 *  LabelSlot for caption label
 */
class CaptionSlot implements LabelSlot {

    /** owner */
    final EndpointView owner;

    CaptionSlot(EndpointView owner) {
        this.owner = owner;
    }

    public LabelModel getModel() {
        return owner.captionModel;
    }

    public void setModel(LabelModel model) {
        owner.captionModel = model;
    }

    public int getPosition(DiagramPanel panel) {
        return 0;
    }
}
