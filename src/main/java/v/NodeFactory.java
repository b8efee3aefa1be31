package v;

import app.ui.ContentNode;
import app.ui.LevelSetting;
import app.ui.ModelElement;
import app.ui.Relation;

/**
 * Makes the model tree's nodes: a link node for a relationship, an element node for other
 * elements, a diagram node for a diagram.
 */
public class NodeFactory {
    /**
     * One shared instance serves every tree.
     */
    private static final NodeFactory factory = new NodeFactory();

    public static NodeFactory getFactory() {
        return factory;
    }

    /**
     * An element gets a node while it is in its session's model.
     */
    public boolean canCreateNode(ModelElement element) {
        // Skips elements with no repository, and elements whose id now maps to another object.
        return element.getModelRepository() != null
                && element.getModelRepository().getElementById(element.getId()) == element;
    }

    public ModelTreeNode createNode(ModelElement element, LevelSetting setting) {
        // Relationships become link nodes; all other elements become ModelElementNode.
        if (element instanceof Relation) {
            return new LinkNode((Relation) element, setting);
        }
        return new ModelElementNode(element, setting);
    }

    public ModelTreeNode createContentNode(ContentNode diagram, LevelSetting setting) {
        // Every diagram gets a DiagramTreeNode, which never lists children.
        return new DiagramTreeNode(diagram, setting);
    }
}
