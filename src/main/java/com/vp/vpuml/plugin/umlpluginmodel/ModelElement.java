package com.vp.vpuml.plugin.umlpluginmodel;

import java.util.Iterator;

/**
 * An element of the open project as plug-ins see it: its id, type (and the type's one-letter
 * code), name, stereotypes and relationships, and the repository that made it.
 */
public interface ModelElement {
    String getID();

    /**
     * The type name, such as "UseCase"; getModelType maps it to a one-letter code.
     */
    String getType();

    /**
     * The code of the type: 'o' use case, 'p' use case description, 't' description item, 'r'
     * description item container, 'u' flow of events container, 's' flow of events item,
     * 'w' state, 'x' internal transition, 'c' association, 'd' association end; 0 for others.
     */
    char getModelType();

    String getName();

    /** The stereotypes (Stereotype), or null when there are none to read. */
    Iterator getStereotype();

    /**
     * In ModelElementImpl this is null after disposeModel.
     */
    ModelRepository getModelRepository();

    /** The relationships whose "from" side is this element. */
    Iterator fromRelationshipIterator();

    /** The relationships whose "to" side is this element. */
    Iterator toRelationshipIterator();

    void r_setID(String id);

    void r_setType(String type);

    void r_setModelRepository(ModelRepository repository);

    /**
     * ModelElementImpl also sets the relationship's "from" side to this element;
     * r_addToRelationship does the same for the "to" side.
     */
    void r_addFromRelationship(SimpleRelationship relationship);

    void r_addToRelationship(SimpleRelationship relationship);

    /** Drops what the element was made from; it leaves its repository. */
    void disposeModel();
}
