package app.ui;

/**
 * A constraint ("Constraint"): its text is its "specification".
 */
public class Constraint extends ModelElement {

    public Constraint() {
    }

    public String getSpecification() {
        // Read as text from the model property named "specification".
        return getModelPropertyAsString("specification");
    }
}
