package com.vp.plugin;

import app.ui.AppInfo;
import app.ui.Connector;
import app.ui.ContentNode;
import app.ui.DialogUtil;
import app.ui.Document2;
import app.ui.Localizer;
import app.ui.ModelElement;
import app.ui.ProjectContext;
import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.diagram.PluginDiagram;
import com.vp.plugin.diagram.PluginDiagramElement;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.PluginElement;
import java.awt.Point;
import javax.swing.JOptionPane;

/**
 * Makes diagrams, shapes and connectors in the open project for plug-ins.
 */
public class DiagramManager {
    DiagramManager() {
    }

    /**
     * A new diagram of the given type in the open project's session.
     */
    public IDiagramUIModel createDiagram(String diagramType) {
        // Uses whichever session is open at the time of the call.
        return PluginDiagram.of(ProjectContext.getInstance().getSession().createDiagram(diagramType));
    }

    /**
     * A new shape on the diagram showing the element; its shape type is the element's model type.
     */
    public IDiagramElement createDiagramElement(IDiagramUIModel diagram, IModelElement element) {
        // The diagram and element must be the program's own PluginDiagram and PluginElement; other
        // implementations fail the casts.
        ContentNode node = ((PluginDiagram) diagram).getDiagram();
        ModelElement modelElement = ((PluginElement) element).getElement();
        Document2 shape = node.createShape(modelElement.getModelType());
        // The model element is set after the shape is made, so the shape exists before it is
        // linked.
        shape.setModelElement(modelElement);
        // Listeners are told only after the shape is fully set up.
        IDiagramElement view = PluginDiagramElement.of(shape);
        ((PluginDiagram) diagram).elementAdded(view);
        return view;
    }

    /**
     * A new connector on the diagram showing the element (a relation), from one shape to another
     * through the given points (none for null).
     */
    public IDiagramElement createConnector(IDiagramUIModel diagram, IModelElement element, IDiagramElement from,
            IDiagramElement to, Point[] points) {
        ContentNode node = ((PluginDiagram) diagram).getDiagram();
        ModelElement modelElement = ((PluginElement) element).getElement();
        // The shape type follows the element's model type, so only relation types give a
        // Connector.
        Document2 shape = node.createShape(modelElement.getModelType());
        if (!(shape instanceof Connector)) {
            // The stray shape is taken off the diagram before failing, so a bad type leaves the
            // diagram unchanged.
            node.removeShape(shape);
            throw new IllegalArgumentException(modelElement.getModelType() + " is not drawn as a connector");
        }
        Connector connector = (Connector) shape;
        connector.setSource(((PluginDiagramElement) from).getShape());
        connector.setTarget(((PluginDiagramElement) to).getShape());
        // Points are added in array order; a null array adds none.
        for (int i = 0; points != null && i < points.length; i++) {
            connector.addPoint(points[i]);
        }
        // The ends are joined first, then the element is linked and listeners are told.
        connector.setModelElement(modelElement);
        IDiagramElement view = PluginDiagramElement.of(connector);
        ((PluginDiagram) diagram).elementAdded(view);
        return view;
    }

    /**
     * Loads the diagram (its shapes' requests are carried out and its listeners told); showing it
     * in a diagram editor is not part of this program, which the user is told.
     */
    public void openDiagram(IDiagramUIModel diagram) {
        ((PluginDiagram) diagram).load();
        // Shown after load, so listeners have already heard the diagram was loaded.
        DialogUtil.showMessageDialog(null,
                Localizer.getInstance().localize("{0} is not part of this program.", "The diagram editor"),
                AppInfo.baseName, JOptionPane.INFORMATION_MESSAGE);
    }
}
