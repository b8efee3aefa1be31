package app.ui;

/**
 * A responsibility of a CRC card. Its values are the model properties of the same names.
 */
public class CrcResponsibility extends ModelElement {

    public CrcResponsibility() {
    }

    /**
     * The collaborator is held as text, not as a link to a card.
     */
    public String getCollaborator() {
        return getModelPropertyAsString("collaborator");
    }
}
