package com.vp.vpuml.plugin.umlpluginmodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * What every plug-in element keeps: id, type, name, repository and relationships.
 */
public abstract class ModelElementImpl implements ModelElement {
    /**
     * Type name to one-letter code, filled once when the class loads.
     */
    private static final Map CODES = new HashMap();

    static {
        // The i-th letter of codes belongs to the i-th type, so both must keep the same order and
        // count. For example "UseCase" gets 'o' and "AssociationEnd" gets 'd'.
        String[] types = {"UseCase", "UseCaseDescription", "UseCaseDescriptionItem", "UseCaseDescriptionItemContainer",
            "FlowOfEventItemContainer", "FlowOfEventItem", "State", "InternalTransition", "Association", "AssociationEnd"};
        String codes = "optruswxcd";
        for (int i = 0; i < types.length; i++) {
            CODES.put(types[i], Character.valueOf(codes.charAt(i)));
        }
    }

    private String id;

    private String type;

    private String name;

    private ModelRepository repository;

    private final List fromRelationships = new ArrayList();

    private final List toRelationships = new ArrayList();

    public String getID() {
        return id;
    }

    public String getType() {
        return type;
    }

    public char getModelType() {
        // HashMap allows a null key, so an unset or unknown type finds nothing and gives 0.
        Character code = (Character) CODES.get(type);
        return code == null ? 0 : code.charValue();
    }

    public String getName() {
        return name;
    }

    public Iterator getStereotype() {
        // Always null here, so callers must handle null.
        return null;
    }

    public ModelRepository getModelRepository() {
        return repository;
    }

    public Iterator fromRelationshipIterator() {
        return fromRelationships.iterator();
    }

    public Iterator toRelationshipIterator() {
        return toRelationships.iterator();
    }

    public void r_setID(String id) {
        this.id = id;
    }

    public void r_setType(String type) {
        this.type = type;
    }

    public void r_setName(String name) {
        this.name = name;
    }

    public void r_setModelRepository(ModelRepository repository) {
        this.repository = repository;
    }

    /**
     * Makes this element the relationship's "from" side.
     */
    public void r_addFromRelationship(SimpleRelationship relationship) {
        // Nothing checks for duplicates: adding the same relationship twice lists it twice.
        // r_setFrom must not call back into this method, or the two would loop.
        fromRelationships.add(relationship);
        relationship.r_setFrom(this);
    }

    /**
     * Makes this element the relationship's "to" side.
     */
    public void r_addToRelationship(SimpleRelationship relationship) {
        // The same rules as r_addFromRelationship apply, using the "to" side.
        toRelationships.add(relationship);
        relationship.r_setTo(this);
    }

    public void disposeModel() {
        // Only the repository is dropped; id, name and relationships stay.
        repository = null;
    }

    public String toString() {
        // A null type or name prints as "null".
        return getType() + " " + getName();
    }
}
