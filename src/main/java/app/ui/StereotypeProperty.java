package app.ui;

/**
 * The property that holds the stereotypes applied to an element, as a StereotypeList.
 */
public class StereotypeProperty extends ModelProperty {
    public StereotypeProperty(String name) {
        super(name);
    }

    /**
     * The list, empty until a stereotype is applied.
     */
    public StereotypeList getValue() {
        Object value = getValueAsObject();
        // A null or non-list value is replaced by a fresh empty list, stored with the property's
        // current isSet state.
        if (!(value instanceof StereotypeList)) {
            value = new StereotypeList();
            restoreValue(value, isSet());
        }
        return (StereotypeList) value;
    }

    public void setValue(StereotypeList stereotypes) {
        setValueFromObject(stereotypes);
    }

    /**
     * Applies the stereotype of the given name unless one of that name is applied already; the
     * stereotype is found in the session, or made there for the owner's model type.
     */
    public void ensureStereotype(String stereotypeName, ModelSession session) {
        // The check is by name only, so any applied stereotype of that name stops a second one
        // being added.
        if (getValue().getMetaModelElementByName(stereotypeName) == null) {
            addValue(stereotypeName, session);
        }
    }

    /**
     * Applies the stereotype of the given name, found in the session or made there.
     */
    public void addValue(String stereotypeName, ModelSession session) {
        ModelElement owner = getModelPropertyOwner();
        // Without an owner the base type is null, so only stereotypes without a base class match,
        // and a new one gets none.
        String baseType = owner == null ? null : owner.getModelType();
        Stereotype stereotype = null;
        ModelElement[] candidates = session.findElementsByType("Stereotype");
        // Stops at the first stereotype with the name whose base class is unset or equals the
        // owner's model type. One of that name for another base class is skipped, so a new one is
        // made.
        for (int i = 0; i < candidates.length && stereotype == null; i++) {
            Stereotype candidate = candidates[i] instanceof Stereotype ? (Stereotype) candidates[i] : null;
            if (candidate != null && stereotypeName.equals(candidate.getName())
                    && (candidate.getBaseClass() == null || candidate.getBaseClass().equals(baseType))) {
                stereotype = candidate;
            }
        }
        if (stereotype == null) {
            stereotype = (Stereotype) session.createElement("Stereotype", stereotypeName, true);
            stereotype.setBaseClass(baseType);
        }
        StereotypeList list = getValue();
        // Applying the very same stereotype twice leaves the list alone, and the value is not
        // written again.
        if (!list.contains(stereotype)) {
            list.addMetaModelElement(stereotype);
            // Written back so the property holds the list even when getValue had just made it.
            setValueFromObject(list);
        }
    }

    /**
     * The names of the applied stereotypes, comma separated.
     */
    public String getValueAsString() {
        // Stereotypes named A and B give "A, B"; a single one gives its name with no comma.
        ModelElement[] stereotypes = getValue().toMetaModelElementArray();
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < stereotypes.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(stereotypes[i].getName());
        }
        return text.toString();
    }
}
