package app.ui;

import java.awt.Component;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A page of a model element's properties. A page is made with its element, then init builds it
 * (initialize, which a page extends) and loads the element's values (refresh, loadDefinitions);
 * apply checks the page's values (checkDefinitions) and writes them when they differ from the
 * element's (isModified, applyChanges).
 */
public abstract class ModelPage extends JPanel {

    /** Makes the elements the page adds, in the element's project. */
    protected ModelSession factory;

    protected ModelElement modelElement;

    protected PropertyPage page;

    private final PageProperty pageProperty;

    private ModelSession session;

    /**
     * Only stores the arguments; nothing is built until init.
     */
    public ModelPage(PropertyPage page, ModelSession session, ModelElement element, PageProperty pageProperty) {
        this.page = page;
        this.session = session;
        this.modelElement = element;
        this.pageProperty = pageProperty;
    }

    /**
     * True when two texts of a field are the same; null and the empty text count as the same,
     * since an empty field stands for an unset value.
     */
    public static boolean sameText(String text, String other) {
        // Here null and "" are equal, unlike stringsEqual, which tells them apart.
        return (text == null ? "" : text).equals(other == null ? "" : other);
    }

    protected static boolean stringsEqual(String text, String other) {
        // Strict comparison: null equals only null.
        return text == null ? other == null : text.equals(other);
    }

    /**
     * Builds the page once it is made.
     */
    public void init() {
        // factory is set only here, so an override of initialize that does not call this one
        // leaves factory null.
        initialize(page, session, modelElement);
    }

    protected void initialize(PropertyPage page, ModelSession session, ModelElement element) {
        this.page = page;
        this.factory = session;
        this.modelElement = element;
    }

    public PageProperty getPageProperty() {
        return pageProperty;
    }

    /**
     * Loads the element's values again.
     */
    public void refresh() {
        loadDefinitions();
    }

    protected abstract void loadDefinitions();

    protected abstract void applyChanges(ChangeRecorder recorder);

    protected abstract boolean isModified();

    protected abstract boolean checkDefinitions(ValidationCollector collector);

    public void disableEditing() {
        setEnabled(false);
    }

    /**
     * Writes the page's values to the element when they pass the checks and differ from it; when
     * they fail, tells the user the problems and writes nothing.
     */
    public boolean apply() {
        ValidationCollector collector = new ValidationCollector();
        // The checks come first; when they fail nothing is written, and the false result keeps the
        // dialog open.
        if (!checkDefinitions(collector)) {
            StringBuffer text = new StringBuffer();
            ValidationError[] errors = collector.getErrors();
            for (int i = 0; i < errors.length; i++) {
                // One message per line, with no trailing newline.
                text.append(i > 0 ? "\n" : "").append(errors[i].getMessage());
            }
            DialogUtil.showMessage(SwingUtilities.getWindowAncestor(this), text.toString(),
                    Messages.getInstance().getString("Invalid Values"), JOptionPane.WARNING_MESSAGE);
            return false;
        }
        // An unchanged page writes nothing but still reports success.
        if (isModified()) {
            applyChanges(new ChangeRecorder());
        }
        return true;
    }

    /**
     * The page as the view of a specification dialog's tab: built, read-only when the element
     * cannot be changed, and applied on OK (a BooleanSupplier: false keeps the dialog open).
     */
    static Component open(final ModelPage page, List changes) {
        page.init();
        // init runs first, so the page is built before it is disabled.
        if (!page.modelElement.canModify()) {
            page.disableEditing();
        }
        // The dialog calls apply on OK; false from failed checks keeps it open.
        changes.add((BooleanSupplier) page::apply);
        return page;
    }
}
