package app.ui;

public class UpdateNameAction extends BaseAction
{
    public String getName()
    {
        return "Update_Name";
    }



    /**
     * Resolves the new name against the object found for the linked item, or creates one in the
     * session if none exists, then gives the result the new name.
     */
    public void execute(final ModelView modelView,
                        final ElementContext elementContext)
    {
        // Get the action properties
        ModelItem modelItem = getTarget();
        String oldName = (String)getOldValue();
        String newName = (String)getNewValue();
        ModelSession modelSession = getRepository();
        ModelItem linkedItem = (ModelItem)modelItem.getLinkedItem();
        ModelObject modelObject = findModelObject(linkedItem);
        ModelObject newObject =
            modelObject != null ? ModelFactory.resolve(newName, modelObject) :
            ModelFactory.create(modelSession, newName, null);
        
        // Update the ModelObject name
        newObject.setName(newName);
    }
}
