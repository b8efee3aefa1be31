package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The model of an association connector: the role names of its ends are the names of the
 * association's "from" and "to" end elements, their captions the ends' multiplicities. The end
 * views added to it show each end's role.
 */
public class AssociationEndModel extends LinkModel {

    private final List views = new ArrayList();

    public AssociationEndModel(Relation association, RelationLayout layout) {
        super(association, layout);
    }

    public void addView(EndpointView view) {
        views.add(view);
        view.setLink(this);
        // An empty or null name gives null role text, so no role label is shown.
        view.setRoleText(text(view.isFromEnd() ? getFromName() : getToName()));
    }

    private ModelElement end(String end) {
        return getModelElement().getModelPropertyAsMetaModelElement(end);
    }

    private String property(String end, String name) {
        ModelElement element = end(end);
        // "name" is read through getName, other properties as strings; null when the end does not
        // exist.
        return element == null ? null : "name".equals(name) ? element.getName() : element.getModelPropertyAsString(name);
    }

    public String getFromName() {
        String name = property("from", "name");
        return name == null ? "" : name;
    }

    public String getToName() {
        String name = property("to", "name");
        return name == null ? "" : name;
    }

    /**
     * Null when there is no "from" end.
     */
    public String getFromCaption() {
        return property("from", "multiplicity");
    }

    public String getToCaption() {
        return property("to", "multiplicity");
    }

    public void setFromRoleName(String name) {
        setRoleName("from", name, true);
    }

    public void setToRoleName(String name) {
        setRoleName("to", name, false);
    }

    /**
     * Names the end (made on first use) and shows the role by the views of that end; an empty
     * name removes the role label.
     */
    private void setRoleName(String end, String name, boolean fromEnd) {
        ModelElement element = end(end);
        // On first naming, a plain AssociationEndMeta is made and stored under the end's key.
        if (element == null) {
            element = new AssociationEndMeta();
            getModelElement().setModelPropertyAsMetaModelElement(end, element);
        }
        // A null name is stored as "", while the views get null text and drop the label.
        element.setName(name == null ? "" : name);
        for (int i = 0; i < views.size(); i++) {
            EndpointView view = (EndpointView) views.get(i);
            // Only views of the end being named change; the other end's views keep their text.
            if (view.isFromEnd() == fromEnd) {
                view.setRoleText(text(name));
            }
        }
    }

    /**
     * Tells the other views of the same end that the view's end got its first name.
     */
    public void notifyNameCreated(EndpointView source) {
        for (int i = 0; i < views.size(); i++) {
            EndpointView view = (EndpointView) views.get(i);
            // The source view is skipped.
            if (view != source && view.isFromEnd() == source.isFromEnd()) {
                view.setRoleText(text(source.getName()));
            }
        }
    }

    private static String text(String name) {
        // Null and empty both mean "no label".
        return name == null || name.length() == 0 ? null : name;
    }
}
