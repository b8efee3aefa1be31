package app.ui;

/**
 * Shows a number that names a choice of the element's type (EnumValueFormatter) by that name.
 */
public class EnumHandler extends ValueHandler {
    /**
     * One shared instance serves every property.
     */
    private static final EnumHandler instance = new EnumHandler();

    public static EnumHandler getInstance() {
        return instance;
    }

    public boolean canHandle(ProjectContext model, String property, PropertySource element, Object value) {
        // Only numbers the formatter can name are taken, so numbers of properties without choices
        // go to other handlers.
        return value instanceof Number && element != null && element.getModelType() != null
                && EnumValueFormatter.format(element.getModelType(), property, ((Number) value).intValue()) != null;
    }
}
