package app.ui;

/**
 * A transition between states: a relationship with a kind ({@link KindUtil}).
 */
public class Transition extends Relation {
    public int getKindValue() {
        // The raw integer of the "kind" property.
        return getModelPropertyAsInt("kind");
    }
}
