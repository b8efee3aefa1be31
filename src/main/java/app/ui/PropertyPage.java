package app.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A page of a specification dialog (a tab), or a group of fields inside a page: its title, the
 * editor class named for it (setId and setEditorClass set one field) and its items, each placed
 * on the page's grid by its own constraints. A page whose "propertyName" attribute is set shows
 * the part of the element that property holds. A page whose editor class has a registered view
 * shows that view.
 */
public class PropertyPage extends PropertyItem {
    /**
     * The registry is static, so it is shared by every page; registering a second view for the
     * same editor class replaces the first.
     */
    private static final Map views = new HashMap();

    private String title;
    private boolean expanded;
    private final List items = new ArrayList();

    /**
     * Makes pages of the given editor class show the given view.
     */
    public static void registerView(String editorClass, PageView view) {
        views.put(editorClass, view);
    }

    /**
     * The id and the editor class are one field, so setting either changes both.
     */
    public void setId(String id) {
        setEditorClass(id);
    }

    public String getId() {
        return getEditorClass();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTabLabel(String label) {
        setTitle(label);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Expandable and expanded are one flag.
     */
    public void setExpandable(boolean expandable) {
        setExpanded(expandable);
    }

    public void addItem(PropertyItem item) {
        items.add(item);
    }

    public PropertyItem[] getItems() {
        return (PropertyItem[]) items.toArray(new PropertyItem[items.size()]);
    }

    public Component createComponent(ModelElement element, List changes) {
        // A registered view builds the whole page, so the items, "propertyName" and the titled
        // border are then not used.
        PageView view = (PageView) views.get(getEditorClass());
        if (view != null) {
            return view.create(this, element, changes);
        }
        String part = getAttribute("propertyName");
        // Without "propertyName", or with no element, the items get the element itself, which may
        // be null.
        ModelElement target = part == null || element == null ? element
                : element.getModelPropertyAsCompositeMetaModelElement(part);
        JPanel panel = new JPanel(new GridBagLayout());
        for (int i = 0; i < items.size(); i++) {
            PropertyItem item = (PropertyItem) items.get(i);
            // Each item gets its own copy of its constraints. An item without constraints gets the
            // defaults, which place it after the one before.
            GridBagConstraints c = item.getConstraints() == null ? new GridBagConstraints()
                    : (GridBagConstraints) item.getConstraints().clone();
            panel.add(item.createComponent(target, changes), c);
        }
        // Only a page placed by its own constraints, as a group inside another page, gets a titled
        // border. The title is used before the label, and the caption is empty when both are null.
        if (getConstraints() != null) {
            String caption = getTitle() != null ? getTitle() : getLabel();
            panel.setBorder(BorderFactory.createTitledBorder(caption == null ? "" : caption));
        }
        return panel;
    }
}
