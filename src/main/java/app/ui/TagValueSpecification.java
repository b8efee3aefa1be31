package app.ui;

/**
 * What a value mapper maps: the values of one kind of model value.
 */
public class TagValueSpecification {
    /**
     * Set once at construction and never changed.
     */
    private final TaggedValueType type;

    public TagValueSpecification(TaggedValueType type) {
        this.type = type;
    }

    public TaggedValueType getType() {
        return type;
    }
}
