package app.ui;

/**
 * A link to an element from a relationship list: its id, its address and the element behind it.
 */
public interface ModelLink {
    String getId();

    String getAddress();

    ModelElement getMetaModelElement();
}
