package app.ui;

/**
 * An end of a message on a lifeline. Its values are the model properties of the same names.
 */
public class LifelineEnd extends ModelElement {

    /**
     * There are no fields of its own; everything comes from ModelElement.
     */
    public LifelineEnd() {
    }
}
