package app.ui;

/**
 * A business process sequence flow ("BPSequenceFlow"), a relationship from one flow object to
 * the next. Its values are the model properties of the same names.
 */
public class SequenceFlowElement extends Relation {

    /**
     * Takes no arguments; the flow keeps its values in model properties.
     */
    public SequenceFlowElement() {
    }

    public String getCondition() {
        return getModelPropertyAsString("condition");
    }
}
