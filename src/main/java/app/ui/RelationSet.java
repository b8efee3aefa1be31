package app.ui;

/**
 * The references of a project to other projects (see ProjectContext.getRelationSet).
 */
public class RelationSet {
    private final Relation[] relations;

    public RelationSet(Relation[] relations) {
        this.relations = relations;
    }

    public Relation[] getRelations() {
        // The array given to the constructor, not a copy.
        return relations;
    }
}
