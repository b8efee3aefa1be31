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
        // Only a leading "DB" is dropped, so "DBForeignKey" becomes "ForeignKey" and then "Foreign
        // Key".
        String type = modelType.startsWith("DB") ? modelType.substring(2) : modelType;
        // A space goes only between a lower-case letter and a capital, so a run of capitals such
        // as "URL" stays together.
        return type.replaceAll("([a-z])([A-Z])", "$1 $2");
    }

    /** The name an element shows, "" for none. */
    public static String getName(ModelElement element) {
        String name = element.getNickname();
        return name == null ? "" : name;
    }

    /** The child of the container of that name, or null. */
    public static ModelElement findChild(TaggedValueContainer2 container, String name) {
        ModelElement[] children = container.toChildrenArray();
        for (int i = 0; i < children.length; i++) {
            // Compares through getName, so a child without a nickname matches the empty name.
            if (getName(children[i]).equals(name)) {
                return children[i];
            }
        }
        return null;
    }
}
