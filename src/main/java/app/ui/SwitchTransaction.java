package app.ui;

/**
 * Wraps an edition switch: the edition installed at begin comes back on rollback.
 */
public class SwitchTransaction {

    private int savedEdition;

    public void begin() {
        savedEdition = ProductConfig.editionCode;
    }

    public void commit() {
        Logger.info("Edition switched from " + savedEdition + " to " + ProductConfig.editionCode);
        // Moves the restore point to the committed edition, so a later rollback keeps it.
        savedEdition = ProductConfig.editionCode;
    }

    public void rollback() {
        // Calls setEdition only when the edition actually changed.
        if (ProductConfig.editionCode != savedEdition)
            ProductConfig.setEdition(savedEdition);
    }
}
