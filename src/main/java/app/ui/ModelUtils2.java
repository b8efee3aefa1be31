package app.ui;

/**
 * Questions about model elements asked by the schema and mapping code.
 */
public class ModelUtils2 {

    private ModelUtils2() {
    }

    /**
     * True while the element is in its session, that is, not deleted.
     */
    public static boolean isActive(ModelElement element) {
        ModelSession session = element.getModelRepository();
        return session != null && session.getElementById(element.getId()) == element;
    }
}
