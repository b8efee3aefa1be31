package app.ui;

/**
 * A template parameter of a code classifier: its parameter name, its kind ('c' a class parameter)
 * and the marker the sync leaves on it ('u' updated).
 */
public interface UmlParameter extends UmlElement {
    String getParameterName();

    char getKind();

    /**
     * The sync sets 'u' on a parameter it updated.
     */
    void setMarker(char marker);
}
