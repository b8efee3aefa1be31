package app.ui;

import java.util.Iterator;

/**
 * Read access to an element's meta-model properties, as linkers and reports use it.
 */
public interface MetaElement {
    /**
     * Elements read here come back as MetaElement, not as model elements.
     */
    String getId();

    String getName();

    String getNickname();

    String getModelType();

    Iterator childIterator();

    ModelProperty getModelPropertyByName(String name);

    String getModelPropertyAsString(String name);

    int getModelPropertyAsInt(String name);

    boolean getModelPropertyAsBoolean(String name);

    /**
     * Gives the single element a property refers to.
     */
    MetaElement getModelPropertyAsMetaModelElement(String name);

    MetaElementCollection getModelPropertyAsMetaModelElementCollection(String name);
}
