package app.ui;

/**
 * A flag raised while a panel rebuilds its lists.
 */
public class UpdateFlag {
    /**
     * Starts false.
     */
    private boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
