package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the problems the pages of a dialog find before their values are applied.
 */
public class ValidationCollector {
    private final List errors = new ArrayList();

    public void addError(ValidationError error) {
        errors.add(error);
    }

    public ValidationError[] getErrors() {
        // Returns the errors in the order they were added; the array is empty when there are none.
        return (ValidationError[]) errors.toArray(new ValidationError[errors.size()]);
    }
}
