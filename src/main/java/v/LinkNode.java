package v;

import app.ui.LevelSetting;
import app.ui.Relation;

/**
 * The node of a relationship, beside the element it starts at, labelled "A -> B".
 */
public class LinkNode extends ModelElementNode {

    public LinkNode(Relation relation, LevelSetting setting) {
        super(relation, setting);
    }

    public String getLabel() {
        String name = getLinkText((Relation) modelElement);
        // Falls back to the display name when the link text is empty.
        return name.length() == 0 ? getDisplayName() : name;
    }

    public String getElementName() {
        // The element name is the link text, even when that text is empty.
        return getLinkText((Relation) modelElement);
    }
}
