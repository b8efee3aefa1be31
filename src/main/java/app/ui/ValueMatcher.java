package app.ui;

/**
 * Tells whether a cell's value is one of the options of the System Data (the markers that open a
 * nested row in the import styles).
 */
public class ValueMatcher {

    private ValueMatcher() {
    }

    public static boolean matches(String value, String[] options) {
        if (value == null || options == null) {
            return false;
        }
        for (int i = 0; i < options.length; i++) {
            if (value.equals(options[i])) {
                return true;
            }
        }
        return false;
    }
}
