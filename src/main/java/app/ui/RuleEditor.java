package app.ui;

/**
 * The editor of business rules. It is not part of this program: opening it says so.
 */
public class RuleEditor {

    private RuleEditor() {
    }

    /**
     * The rule is ignored; this only tells the user the editor is not included.
     */
    public static void open(ModelElement rule) {
        ActionController.getInstance().showNotIncluded("Rule Editor");
    }
}
