package app.ui;

/**
 * A business process task ("BPTask"); it may take part in secondary pools.
 */
public class ProcessActivity extends BpTask {
    public MetaModelElementCollection getSecondaryPools() {
        // The same "secondaryPools" key that ProcessContainer uses.
        return getModelPropertyAsMetaModelElementCollection("secondaryPools");
    }
}
