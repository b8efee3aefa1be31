package app.ui;

/**
 * An instance of classifiers ("InstanceSpecification"): the classifiers it instantiates, whose
 * features its slots give values to.
 */
public class InstanceSpecification extends ModelElement {
    public InstanceSpecification() {
    }

    /**
     * The collection read is the "classifiers" property.
     */
    public ElementCollection getFeatureReferences() {
        return getModelPropertyAsMetaModelElementCollection("classifiers");
    }
}
