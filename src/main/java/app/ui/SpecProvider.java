package app.ui;

/**
 * Gives the specification dialog of one element type.
 */
public interface SpecProvider {
    /**
     * SpecDialog.stereotypeSpec makes a new definition on each call.
     */
    SpecDialog buildSpec();
}
