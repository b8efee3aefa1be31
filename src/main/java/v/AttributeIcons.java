package v;

import javax.swing.ImageIcon;

import app.ui.IconManager;
import app.ui.ModelElement;

/**
 * The icon of an attribute or operation: its type's icon for its visibility
 * ("icons/model/Attribute_private.png"), public when it has none.
 */
public class AttributeIcons {

    private AttributeIcons() {
    }

    public static ImageIcon forElement(ModelElement element) {
        String visibility = element.getModelPropertyAsString("visibility");
        // A null or empty visibility counts as public.
        if (visibility == null || visibility.length() == 0) {
            visibility = "public";
        }
        // The key is the model type, "_" and the visibility, for example "Operation_public".
        return IconManager.getInstance().getModelTypeIcon(element.getModelType() + "_" + visibility);
    }
}
