package app.ui;

/**
 * Finds a template parameter by name in a parameter list.
 */
public class UmlParameterLookup {
    private UmlParameterLookup() {
    }

    /**
     * The first parameter of the name, or null.
     */
    public static UmlParameter findByName(String name, ParameterList parameters) {
        for (int i = 0; i < parameters.size(); i++) {
            UmlParameter parameter = parameters.get(i);
            // A null name never matches; matching uses getName, not getParameterName.
            if (name != null && name.equals(parameter.getName())) {
                return parameter;
            }
        }
        return null;
    }
}
