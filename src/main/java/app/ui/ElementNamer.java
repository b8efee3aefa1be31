package app.ui;

/**
 * Names a model object for messages: its type and name ("Class Order").
 */
public class ElementNamer {

    public String describe(ModelObject object) {
        String type = ModelTypeRegistry.getInstance().getDisplayName(object.getModelType());
        // A ModelElement2 gives its name directly; any other object is read through its "name"
        // property.
        String name = object instanceof ModelElement2 ? ((ModelElement2) object).getName()
                : object.getModelPropertyAsString("name");
        // Without a name only the type shows, such as "Class".
        return name == null || name.length() == 0 ? type : type + " " + name;
    }
}
