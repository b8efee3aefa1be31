package app.ui;

/**
 * A message of a sequence diagram, sent from one lifeline end to another. Its values are the model properties of the same names.
 */
public class Message extends ModelElement {

    public Message() {
    }

    public LifelineEnd getSendEnd() {
        // The cast assumes the property holds a LifelineEnd.
        return (LifelineEnd) getModelPropertyAsMetaModelElement("sendEnd");
    }

    public LifelineEnd getReceiveEnd() {
        // The cast assumes the property holds a LifelineEnd.
        return (LifelineEnd) getModelPropertyAsMetaModelElement("receiveEnd");
    }
}
