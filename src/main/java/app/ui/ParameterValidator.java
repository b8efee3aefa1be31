package app.ui;

/**
 * Checks a template parameter's name: a Java identifier.
 */
public class ParameterValidator {
    private ParameterValidator() {
    }

    public static boolean isValidName(TemplateElement element) {
        String name = element.getName();
        // Null or empty is rejected; the first char must be able to start an identifier and every
        // later one must be able to continue it.
        if (name == null || name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0))) {
            return false;
        }
        for (int i = 1; i < name.length(); i++) {
            if (!Character.isJavaIdentifierPart(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
