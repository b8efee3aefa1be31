package app.ui;

/**
 * An element as a matrix or grid lists it: a proxy that knows its address, its parent proxy and
 * the element behind it.
 */
public interface MatrixItem extends ModelLink {
    String getId();

    String getName();

    String getNickname();

    String getModelType();

    String getAddress();

    MatrixItem getParentProxy();

    /**
     * The element itself, where the other getters describe it through this proxy.
     */
    ModelElement getMetaModelElement();
}
