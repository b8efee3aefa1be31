package app.ui;

/**
 * A use case ("UseCase"): its requirements, rank, justification and the other values the use-case
 * tools read and write.
 */
public class FeatureType extends ModelElement {
    public StepGroup getStepGroup(boolean create) {
        // With create false, a use case without the list gives null rather than an empty group.
        MetaModelElementCollection list = list("stepContainers", create);
        return list == null ? null : new StepGroup(list);
    }

    /**
     * The flows of events (step containers) of this use case.
     */
    public StepGroup getUseCases() {
        // Asks for the list to be made when it is missing.
        return getStepGroup(true);
    }

    /**
     * The use cases of the session, in the order they were made.
     */
    public static FeatureType[] getUseCases(ModelSession session) {
        // Keeps the order in which getAllElements returns the elements.
        java.util.List useCases = new java.util.ArrayList();
        ModelElement[] all = session.getAllElements();
        for (int i = 0; i < all.length; i++) {
            if (all[i] instanceof FeatureType) {
                useCases.add(all[i]);
            }
        }
        return (FeatureType[]) useCases.toArray(new FeatureType[useCases.size()]);
    }

    /**
     * The rank: a reference to a "UseCaseRank" element, or null.
     */
    public ElementRef getRank() {
        ModelElement rank = getModelPropertyAsMetaModelElement("rank");
        return rank == null ? null : refOf(rank);
    }

    /**
     * A reference to the element that knows its name.
     */
    static ElementRef refOf(ModelElement element) {
        // A new reference is built on each call from the element's id, type and name as they are
        // now.
        return new ElementRef(new ElementInfo(element.getId(), element.getModelType(), element.getName(), 0), element.getModelRepository());
    }

    public void setRank(ElementRef rank) {
        // The reference is resolved through its address in this use case's repository; null clears
        // the rank.
        setModelPropertyAsMetaModelElement("rank", rank == null ? null : getModelRepository().getElementByKey(rank.getAddress()));
    }

    public String getJustification() {
        return getModelPropertyAsString("justification");
    }

    public void setJustification(String justification) {
        setModelPropertyAsString("justification", justification);
    }

    /**
     * The height of the use case's row in the scheduling table, 0 for the table's own.
     */
    public int getRowHeight() {
        return getModelPropertyAsInt("rowHeight");
    }

    public void setRowHeight(int rowHeight) {
        setModelPropertyAsInt("rowHeight", rowHeight);
    }

    public RequirementSet getRequirementSet() {
        return new RequirementSet(getModelPropertyAsMetaModelElementCollection("requirements"));
    }

    /**
     * The stereotypes the use case carries; the "UseCase" one brings its details.
     */
    public MetaModelElementCollection getMetaModel() {
        return getModelPropertyAsMetaModelElementCollection(STEREOTYPES);
    }

    /**
     * The container of the use case's tagged values, made when it has none so that its details
     * can be filled in.
     */
    public TaggedValueOwner getTaggedValueOwner() {
        TaggedValueOwner owner = super.getTaggedValueOwner();
        // Without a repository nothing can be made, so null may still be returned.
        if (owner == null && getModelRepository() != null) {
            owner = getModelRepository().createElement("TaggedValueContainer", false);
            // Stored as the TAGGED_VALUES property, so later calls find this container and do not
            // make another.
            setModelPropertyAsCompositeMetaModelElement(TAGGED_VALUES, owner);
        }
        return owner;
    }
}
