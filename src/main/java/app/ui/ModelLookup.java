package app.ui;

import java.util.Iterator;

/**
 * Finds the model element of a classifier of the code: the class of its name.
 */
public class ModelLookup {
    private ModelLookup() {
    }

    public static ModelElement findElement(ModelSession session, UmlClassifier classifier) {
        for (Iterator classes = session.getElementsByType("Class"); classes.hasNext();) {
            ModelElement element = (ModelElement) classes.next();
            if (classifier.getName().equals(element.getName())) {
                return element;
            }
        }
        throw new IllegalArgumentException("No class " + classifier.getName() + " in the model.");
    }
}
