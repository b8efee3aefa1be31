package app.ui;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.JLabel;

/**
 * A cell of a label panel showing one label's text.
 */
public class DiagramCell extends JLabel {

    private LabelModel labelModel;

    public LabelModel getLabelModel() {
        return labelModel;
    }

    public void setLabelModel(LabelModel model) {
        labelModel = model;
        // The field is set before the model is told, so a null model throws here with the cell
        // already holding null.
        model.setOwnerCell(this);
        setText(model.getText());
    }

    /**
     * The label panel the cell is in, or null.
     */
    public DiagramPanel getPanel() {
        // Null when the cell has no parent and when its parent is some other container.
        return getParent() instanceof DiagramPanel ? (DiagramPanel) getParent() : null;
    }

    /**
     * The labels the cell shows.
     */
    public Iterator elements() {
        // Empty while no model is set, else exactly the one model.
        return labelModel == null ? Collections.emptyIterator() : Collections.singletonList(labelModel).iterator();
    }
}
