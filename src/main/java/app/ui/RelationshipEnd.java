package app.ui;

/**
 * A relationship seen from the element it ends at; its "indexColumn" names the column of that
 * element it uses.
 */
public interface RelationshipEnd {

    /**
     * Looks up a property of this relationship by name, as a model element.
     */
    ModelElement getModelPropertyAsMetaModelElement(String propertyName);
}
