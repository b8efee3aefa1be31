package app.ui;

/**
 * Whether each model change is written to the project database as it is made; the Excel merge turns
 * it off while it writes its batch.
 */
public class AutoCommitControl {
    /**
     * A single static flag for the whole program, starting on; it is read and set without locking.
     */
    private static boolean autoCommit = true;

    private AutoCommitControl() {
    }

    public static boolean isAutoCommit() {
        return autoCommit;
    }

    public static void setAutoCommit(boolean flag) {
        autoCommit = flag;
    }
}
