package app.ui;

/**
 * A tree controller that shows a filtered view of the model: it edits only elements that may be
 * modified and views only those that are not hidden.
 */
public class FilteredController extends ModelTreeController {

    public FilteredController(javax.swing.JTree tree, EditorView view) {
        super(tree, view);
    }

    public static boolean isEditable(ModelElement element) {
        // Editing follows the element's own canModify.
        return element.canModify();
    }

    public static boolean isViewable(ModelElement element) {
        // Hidden elements are left out of the view.
        return !element.isHidden();
    }
}
