package app.ui;

/**
 * A model element of type Class as a detailed tooltip reads it: its members' outline.
 */
public interface ClassModel extends Model {
    /**
     * The metamodel whose members the tooltip outlines.
     */
    MetaModel getMetaModel();
}
