package app.ui;

/**
 * A model element of type Interface as a detailed tooltip reads it: its members' outline.
 */
public interface InterfaceModel extends Model {
    /**
     * The only member beyond Model's; implementations supply the element's meta model.
     */
    MetaModel getMetaModel();
}
