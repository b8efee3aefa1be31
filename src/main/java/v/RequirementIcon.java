package v;

import javax.swing.ImageIcon;

import app.ui.IconManager;
import app.ui.ModelElement;

/**
 * The icon of a requirement: the icon of its requirement type ("icons/model/Requirement_TYPE.png"
 * for a "type" property), else the requirement's icon.
 */
public class RequirementIcon extends ImageIcon {

    public RequirementIcon(ModelElement requirement) {
        String kind = requirement.getModelPropertyAsString("type");
        // An empty or null type falls back to the plain "Requirement" icon; a "goal" type gives
        // "Requirement_goal".
        String type = kind == null || kind.length() == 0 ? "Requirement" : "Requirement_" + kind;
        setImage(IconManager.getInstance().getModelTypeIcon(type).getImage());
    }
}
