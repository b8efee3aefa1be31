package app.ui;

import java.awt.Component;

/**
 * A check of the schema of a session before database code is generated: validate reports each
 * problem it finds through report and answers whether the schema passed.
 */
public abstract class BaseValidator {

    /**
     * The session whose schema is checked; it is fixed for the validator's life.
     */
    protected final ModelSession session;

    protected BaseValidator(ModelSession session) {
        this.session = session;
    }

    /**
     * An exception may end validation before an answer is given.
     */
    public abstract boolean validate(Component component) throws Exception;

    public abstract void report();
}
