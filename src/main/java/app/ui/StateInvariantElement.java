package app.ui;

/**
 * A state invariant of a sequence diagram. Its values are the model properties of the same names.
 */
public class StateInvariantElement extends ModelElement {

    public StateInvariantElement() {
    }

    public String getStateInvariant() {
        return getModelPropertyAsString("stateInvariant");
    }
}
