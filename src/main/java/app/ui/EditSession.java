package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the model elements a sync makes from their code items and keeps the items it has finished.
 */
public class EditSession {
    private final List finished = new ArrayList();

    /**
     * Names the element after the item, records its creation in the transaction (for undo) and
     * checks that it is of the model type the item is made as.
     */
    public void populate(ModelElement element, EjbTypeInfo item, Transaction transaction, String modelType) {
        if (!modelType.equals(element.getModelType())) {
            throw new IllegalArgumentException(item.getMethodName() + " is made as " + modelType + ", not " + element.getModelType());
        }
        element.setName(item.getMethodName());
        transaction.recordCreated(element);
    }

    public void finish(Object item) {
        finished.add(item);
    }

    public boolean isFinished(Object item) {
        return finished.contains(item);
    }
}
