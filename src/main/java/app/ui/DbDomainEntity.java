package app.ui;

/**
 * A table domain: the owner of the column domains its tables take.
 */
public interface DbDomainEntity {
    ModelElement getChildByName(String modelType, String name);

    /**
     * Makes a child under the domain with the given name.
     */
    ModelElement createChild(String modelType, String name);
}
