package app.ui;

/**
 * One end of a LinkRelation: the element it is joined to.
 */
public interface LinkEnd {
    /**
     * Joins this end to the given end of a relation.
     */
    void setEnd(RelationEnd end);
}
