package app.ui;

/**
 * An attribute of a UML classifier.
 */
public interface UmlAttribute extends UmlElement {
    String getName();

    /**
     * Takes the same codes as getChangeState, such as 'C' for created and 'D' for deleted.
     */
    void setChangeState(char state);
}
