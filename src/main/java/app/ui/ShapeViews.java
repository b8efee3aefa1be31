package app.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Paints the diagram shapes that have their own view: notes ("NOTE") through CornerShapeView (the folded
 * corner the rotation picks; the name through the shape's label, as DiagramRenderer draws it) and
 * instance specifications through InstanceSpecificationTool's view, made once a shape and kept in
 * step with its element.
 */
public class ShapeViews {

    private static final CornerShapeView noteView = new CornerShapeView();

    private static final InstanceSpecificationTool instanceTool = new InstanceSpecificationTool();

    /**
     * Keys are held weakly, so a cached view goes once nothing else holds its shape.
     */
    private static final Map views = new WeakHashMap();

    private ShapeViews() {
    }

    /**
     * Paints the shape through its view; false for a shape type without one.
     */
    public static boolean paint(Graphics2D g, Document2 shape) {
        Rectangle r = shape.getLayout();
        if ("NOTE".equals(shape.getShapeType())) {
            // The note view is built again on every paint and is not cached.
            ModelElement2 view = new ModelElement2(shape.getId(), shape.getDisplayName());
            view.setBounds(r.x, r.y, r.width, r.height);
            noteView.paint(g, view);
            String name = shape.getDisplayName();
            if (name != null) {
                // The label is painted after the note view, over it.
                DiagramRenderer.getInstance().paintLabel(g, shape.getDiagram(), shape, name, r);
            }
            return true;
        }
        // An instance specification with no element falls through to false.
        if ("InstanceSpecification".equals(shape.getShapeType()) && shape.getModelElement() != null) {
            ModelElement2 view = (ModelElement2) views.get(shape);
            if (view == null) {
                view = instanceTool.createView(new PresentationElement(shape));
                views.put(shape, view);
            }
            // The height never drops below the view's own; for example, a layout height of 40 with
            // a view height of 60 paints 60.
            view.setBounds(r.x, r.y, r.width, Math.max(r.height, view.getHeight()));
            instanceTool.getRenderer().paint(g, view);
            return true;
        }
        return false;
    }
}
