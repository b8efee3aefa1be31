/*
 * Exports messages, with From and To columns first and then returnValue, sequenceNumber and
 * asynchronous. When the inherited source is a Message, the IDs come from its send and receive
 * lifeline ends. Otherwise the element is treated as a Relationship and its from and to ends are
 * used. actionType is reported as an extra property.
 */
package app.ui;

import java.util.List;

/**
 * Export handler for messages.
 */

public class MessageHandler extends AttributeHandler 
{
    private static final String[] propertyNames = new String[] {"returnValue",
                                                                "sequenceNumber",
                                                                "asynchronous"};

    /**
     * Override to include the action type property.
     */
    @Override
    protected String[] getExtraProperties()
    {
        return new String[]{"actionType"};
    }

    @Override
    protected void addProperties(ModelElement element, List names, List values,
            ExportContext context) 
    {    
        // Take the from/to ids from the message view if there is one, else from the relationship.
        Message action = null;
        
        // The check is made on source, which is not declared in this class, rather than on the
        // element argument.
        if (source instanceof Message) 
        {
            action = (Message) source;
        }
        
        // An end that is missing leaves its ID null, and that null is still passed to resolveId
        // below.
        String fromId = null;
        String toId = null;
        
        
        if(action != null)
        {
            LifelineEnd sendEnd = action.getSendEnd();
            
            if(sendEnd != null)
            {
                fromId = sendEnd.getId();
            }
            
            LifelineEnd receiveEnd = action.getReceiveEnd();
            
            if(receiveEnd != null)
            {
                toId = receiveEnd.getId();
            }
        
        }
        else
        {
            // When source is not a Message, the element must be a Relationship, or this cast
            // throws ClassCastException.
            Relationship relationship = (Relationship) element;
            
            ModelElement fromRef = relationship.getFrom();
            
            if(fromRef != null)
            {
                fromId = fromRef.getId();
            }
            
            ModelElement toRef = relationship.getTo();
           
            if(toRef != null)
            {
                toId = toRef.getId();
            }
        
            
        }        
        
        // From and To are added before appendProperties runs, so they precede the three message
        // properties in the row.
        names.add("From");
        names.add("To");
        // Both IDs go through BaseDiagramHandler.resolveId with the same context used for row IDs.
        values.add(BaseDiagramHandler.resolveId(fromId, context));
        values.add(BaseDiagramHandler.resolveId(toId, context));
        
        super.appendProperties(element, names, values, propertyNames, null, context);
    }
}
