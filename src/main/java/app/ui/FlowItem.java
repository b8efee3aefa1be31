package app.ui;

/**
 * An extension of a step ("Extension"): its name, testing procedures and sub-steps.
 */
public class FlowItem extends ModelElement {
    /** The kind the flow-of-events editor gives an item that stands for a step. */
    public static final int STEP = 8;

    /** The kind the flow-of-events editor gives an item that stands for an extension. */
    public static final int EXTENSION = 9;

    /** The element an item of the flow-of-events editor stands for: itself for a model extension. */
    ModelElement element = this;

    /** The text area in which the flow-of-events editor edits the element's name, or null. */
    StyledTextArea text;

    /**
     * Without an element the item stands for itself, and getType gives EXTENSION.
     */
    public FlowItem() {
    }

    /** An item of the flow-of-events editor for the given step or extension. */
    FlowItem(ModelElement element) {
        this.element = element;
    }

    public ModelElement getElement() {
        return element;
    }

    /**
     * Anything but a ScenarioItem, including the item itself, counts as EXTENSION.
     */
    public int getType() {
        return element instanceof ScenarioItem ? STEP : EXTENSION;
    }

    /** Writes the text typed for this item to its element's name, when it changed. */
    public void apply(ModelSession session) {
        // Does nothing without a text area. A null name always differs from the text, so the text
        // is then written.
        if (text != null && !text.getText().equals(element.getName())) {
            element.setName(text.getText());
        }
    }

    public ProcedureList getProcedures() {
        // Reads this object's own property, not that of element, and wraps it anew on each call.
        return new ProcedureList(getModelPropertyAsMetaModelElementCollection("testingProcedures"));
    }

    public ScenarioSteps getSteps() {
        return new ScenarioSteps(getModelPropertyAsMetaModelElementCollection("subSteps"));
    }
}
