package app.ui;

/**
 * The ordered template parameters of a classifier.
 */
public interface ParameterList {
    int size();

    UmlParameter get(int index);

    /**
     * The parameter's current place, in the same numbering move takes.
     */
    int indexOf(UmlParameter parameter);

    /**
     * Moves the parameter to the given place; the ones after it shift down.
     */
    void move(UmlParameter parameter, int index);
}
