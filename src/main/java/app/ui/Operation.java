package app.ui;

/**
 * An operation of a class. Its values are the model properties of the same names.
 */
public class Operation extends ModelElement implements TypedOperation {

    public Operation() {
    }

    public String getTypeModifier() {
        return getModelPropertyAsString("typeModifier");
    }

    /**
     * Visibility and scope come back as the property objects, not as text like the other values.
     */
    public ModelProperty getVisibility() {
        return getModelPropertyByName("visibility");
    }

    public ModelProperty getScope() {
        return getModelPropertyByName("scope");
    }

    public String getLower() {
        return getModelPropertyAsString("lower");
    }

    public String getUpper() {
        return getModelPropertyAsString("upper");
    }

    public String getBodyCondition() {
        return getModelPropertyAsString("bodyCondition");
    }

    public String getDocumentation() {
        return getModelPropertyAsString("documentation");
    }

    /**
     * Each flag is read from the model property at every call; this object holds none of them.
     */
    public boolean isAbstract() {
        return getModelPropertyAsBoolean("abstract");
    }

    public boolean isLeaf() {
        return getModelPropertyAsBoolean("leaf");
    }

    public boolean isQuery() {
        return getModelPropertyAsBoolean("query");
    }

    public boolean isOrdered() {
        return getModelPropertyAsBoolean("ordered");
    }

    public boolean isUnique() {
        return getModelPropertyAsBoolean("unique");
    }

    public boolean isVisible() {
        return getModelPropertyAsBoolean("visible");
    }

    /**
     * Reads the property named returnType, not one matching the method's name.
     */
    public String getReturnTypeName() {
        return getModelPropertyAsString("returnType");
    }
}
