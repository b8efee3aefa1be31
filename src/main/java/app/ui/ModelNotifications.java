package app.ui;

/**
 * Whether model elements tell their listeners of property changes; a page that changes many
 * properties at once turns it off meanwhile.
 */
public class ModelNotifications {
    /**
     * One static flag for every element and thread, read and written without a lock.
     */
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        ModelNotifications.enabled = enabled;
    }
}
