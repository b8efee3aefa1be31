package app.ui;

/**
 * Reads a cell's text as one of a list of names (any case), or else as a number (0 when it is
 * neither).
 */
class CodeNames {
    private CodeNames() {
    }

    /**
     * Names match case-insensitively after trimming, and the first match wins. For names {"none",
     * "low", "high"}, " High " gives 2, "7" gives 7 and "x" gives 0.
     */
    static int toCode(String[] names, String name) {
        if (name == null) {
            return 0;
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(name.trim())) {
                return i;
            }
        }
        try {
            return Integer.parseInt(name.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
