package app.ui;

/**
 * A business process sub-process ("BPSubProcess"); it may take part in secondary pools.
 */
public class ProcessContainer extends BpTask {
    public MetaModelElementCollection getSecondaryPools() {
        // The same "secondaryPools" key that ProcessActivity uses.
        return getModelPropertyAsMetaModelElementCollection("secondaryPools");
    }
}
