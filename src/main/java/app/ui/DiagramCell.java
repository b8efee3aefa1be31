package app.ui;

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
        model.setOwnerCell(this);
        setText(model.getText());
    }
}
