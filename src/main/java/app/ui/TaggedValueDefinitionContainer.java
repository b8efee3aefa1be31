package app.ui;

/**
 * The element that holds a stereotype's tagged value definitions as its children.
 */
public class TaggedValueDefinitionContainer extends ModelElement implements TaggedValueContainer2, InternalModelElement {
    /**
     * The definitions are its children, read through TaggedValueContainer2.
     */
    public TaggedValueDefinitionContainer() {
    }
}
