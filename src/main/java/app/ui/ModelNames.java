package app.ui;

/**
 * The names users read for model types: "DBForeignKey" is "Foreign Key".
 */
public class ModelNames {

    private static final ModelNames INSTANCE = new ModelNames();

    public static ModelNames instance() {
        return INSTANCE;
    }

    public String getDisplayName(String modelType) {
        String type = modelType.startsWith("DB") ? modelType.substring(2) : modelType;
        return type.replaceAll("([a-z])([A-Z])", "$1 $2");
    }
}
