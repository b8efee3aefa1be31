package app.ui;

/**
 * An element read as an attribute of another (a tagged value, stereotype or constraint): a kind,
 * a cardinality and a value, which may be text, several texts or an element.
 */
public interface ModelAttribute {
    int getKind();

    /**
     * How many values the attribute holds, one or several.
     */
    int getCardinality();

    ModelProperty getModelPropertyByName(String name);

    void setValue(String value);

    void setMultiValue(String value);

    void setTarget(ModelElement target);
}
