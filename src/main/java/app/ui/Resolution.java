package app.ui;

/**
 * What the user chose to do after remote changes are merged ("Do nothing", or open the result).
 */
public class Resolution {
    private final String action;

    /**
     * The action as the user chose it, such as "Do nothing".
     */
    public Resolution(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
