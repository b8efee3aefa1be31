package app.ui;

/**
 * The display options of a diagram's ArchiMate shape types, kept as the diagram's properties
 * under the options' property keys ("showBusinessInterfaceOption"); 0 while none is set, 2 for
 * a box and 3 for a symbol.
 */
public class PresentationSettings {
    private final ContentNode diagram;

    public PresentationSettings(ContentNode diagram) {
        this.diagram = diagram;
    }

    public int getOption(String propertyKey) {
        String value = diagram.getProperty(propertyKey);
        // Unset reads as 0; a value that is not a whole number throws NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value);
    }

    public void setOption(String propertyKey, int value) {
        // Stored as decimal text, so setting 3 stores "3" and reads back as 3.
        diagram.setProperty(propertyKey, String.valueOf(value));
    }

    public int getBusinessInterfaceOption() {
        return getOption("showBusinessInterfaceOption");
    }

    public void setBusinessInterfaceOption(int value) {
        setOption("showBusinessInterfaceOption", value);
    }
}
