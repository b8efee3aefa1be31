package app.ui;

import java.awt.Component;
import java.util.List;

/**
 * Builds the view of a specification page whose editor class has its own panel (registered with
 * PropertyPage.registerView); what the view writes back on OK is added to changes (Runnables, or a
 * BooleanSupplier that applies a page and is false when its checks fail).
 */
public interface PageView {
    /**
     * What the view writes back goes into changes to be applied on OK, rather than being applied
     * at once.
     */
    Component create(PropertyPage page, ModelElement element, List changes);
}
