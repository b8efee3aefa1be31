package app.ui;

/**
 * A "Class" element. Its values are the model properties of the same names.
 */
public class ClassElement extends ModelElement {

    public ClassElement() {
    }

    public ClassElement getTemplate() {
        // The cast requires the "template" property to hold a ClassElement or null.
        return (ClassElement) getModelPropertyAsMetaModelElement("template");
    }

    public String getVisibility() {
        // Each getter reads the model property of the same name, so renaming one breaks the link
        // to stored data.
        return getModelPropertyAsString("visibility");
    }

    public String getDocumentation() {
        return getModelPropertyAsString("documentation");
    }

    public boolean isAbstract() {
        return getModelPropertyAsBoolean("abstract");
    }

    public boolean isLeaf() {
        return getModelPropertyAsBoolean("leaf");
    }

    public boolean isRoot() {
        return getModelPropertyAsBoolean("root");
    }

    public boolean isActive() {
        return getModelPropertyAsBoolean("active");
    }

    public boolean isBusinessModel() {
        return getModelPropertyAsBoolean("businessModel");
    }
}
