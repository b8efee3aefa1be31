/*
 * Finds the model element for the current classifier and deletes its Attribute child whose name
 * matches the current attribute. It then fires a removal notification for that attribute.
 */
package app.ui;

/**
 * Delete an attribute from a model element.
 */
public class DeleteAttributeOperation extends AbstractModelOperation {
   
   public DeleteAttributeOperation()
   {
   }
   
   public String getOperationName()
   {
      return "Delete_Attribute";
   }
   
   public void perform(Transaction transaction, SyncContext context)
   {

      ModelSession session = getRepository();
      UmlClassifier classifier = getClassifier();
      UmlAttribute attribute = (UmlAttribute)getAttribute();
      
      ModelLookup.findElement(session, classifier).getChildByName("Attribute", attribute
         .getName())
         .delete(null);

      ModelNotifier.getInstance().fireRemoved(attribute);
   }
}
