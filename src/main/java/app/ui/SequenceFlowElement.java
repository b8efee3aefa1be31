package app.ui;

/**
 * A business process sequence flow ("BPSequenceFlow"). Its values are the model properties of the same names.
 */
public class SequenceFlowElement extends ModelElement {

    public SequenceFlowElement() {
    }

    public String getCondition() {
        return getModelPropertyAsString("condition");
    }
}
