package app.ui;

/**
 * An association: a relationship whose ends are association ends ("from" and "to"), each naming
 * the element at that end.
 */
public class Association extends Relation {

    public Association() {
    }

    /**
     * Ends are made on first read, so even getFrom and getTo can add an "AssociationEnd" to the
     * model.
     */
    private AssociationEndMeta end(String name) {
        AssociationEndMeta end = (AssociationEndMeta) getModelPropertyAsMetaModelElement(name);
        if (end == null) {
            end = (AssociationEndMeta) newElement("AssociationEnd", false);
            setModelPropertyAsMetaModelElement(name, end);
        }
        return end;
    }

    public AssociationEndMeta getFrom() {
        return end("from");
    }

    public AssociationEndMeta getTo() {
        return end("to");
    }

    /**
     * Null when the end names no element.
     */
    public ModelElement getFromModelElement() {
        return getFrom().getElement();
    }

    public ModelElement getToModelElement() {
        return getTo().getElement();
    }

    /**
     * Makes the "from" end first when the association has none yet.
     */
    public void setFromModelElement(ModelElement from) {
        getFrom().setModelPropertyAsMetaModelElement("EndModelElement", from);
    }

    public void setToModelElement(ModelElement to) {
        getTo().setModelPropertyAsMetaModelElement("EndModelElement", to);
    }

    /** The kind of aggregation ("none", "shared", "composite"), its "aggregation" property. */
    public String getAggregation() {
        return getModelPropertyAsString("aggregation");
    }
}
