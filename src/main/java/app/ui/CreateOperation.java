/*
 * Creates an Operation child under the classifier's container for the current item and fills it
 * through the context's edit session. It then registers the item-to-element mapping within the
 * transaction and finishes the session for that item. When createChild returns null, none of these
 * later steps run.
 */
package app.ui;

public class CreateOperation extends AbstractOperation {
   
   public CreateOperation()
   {
   }
   
   public String getOperationName()
   {
      return "Create_Operation";
   }
   
   public void perform(Transaction transaction, SyncContext context)
   {
      final UmlClassifier classifier = getClassifier();
      final EjbTypeInfo operation = (EjbTypeInfo)getItem();   
      ModelElement modelElement = getContainer(classifier).createChild(
            "Operation");
      if (modelElement != null)
      {
         EditSession editSession = context.getEditSession();
         editSession.populate(modelElement, operation, transaction,
            TypeRegistry.getInstance().lookup(operation));
         
         context.getElementMap().register(operation, modelElement, true, transaction, null);
   
         editSession.finish(operation);
      }
   }
}
