package app.ui;

import java.beans.PropertyChangeListener;
import java.util.Iterator;

/**
 * An element seen through its meta-model: properties read and written by name, as single
 * elements or collections, owned (composite) or referenced, with listeners of their changes.
 */
public interface MetaModelElement extends NamedElement {
    String getId();

    String getName();

    String getNickname();

    String getModelType();

    ModelElement getParent();

    Iterator childIterator();

    ModelProperty getModelPropertyByName(String name);

    /**
     * Referenced element: it is not owned by this element.
     */
    MetaModelElement getModelPropertyAsMetaModelElement(String name);

    /**
     * Composite element: owned by this element, unlike a referenced one.
     */
    MetaModelElement getModelPropertyAsCompositeMetaModelElement(String name);

    void setModelPropertyAsCompositeMetaModelElement(String name, MetaModelElement value);

    MetaModelElementCollection getModelPropertyAsMetaModelElementCollection(String name);

    MetaModelElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String name);

    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);

    /**
     * The elements joined by the relationship, read as model elements.
     */
    ModelElement getFromModelElement();

    ModelElement getToModelElement();

    /**
     * The same ends, read as classifiers.
     */
    Classifier getFromClassifier();

    Classifier getToClassifier();

    /**
     * Joins the relationship's source end to the element.
     */
    void setFrom(RelationEnd end);

    /**
     * Joins the relationship's target end to the element.
     */
    void setTo(RelationEnd end);
}
