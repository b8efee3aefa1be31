/*
 * Reacts to selection in the diagram built by showDiagram; every other diagram event is ignored.
 * highlights maps a node shape's id to the shapes reachable from that node. On each selection
 * change, all highlighted shapes are first reset to a black outline of weight 1. Shapes reachable
 * from each selected element then get a pink outline of weight 4.
 */
package app.ui;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramListener2;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.diagram.IShapeUIModel;

import java.awt.Color;
import java.util.Iterator;
import java.util.Map;

class SelectionHighlighter implements IDiagramListener2 {
	final Map highlights;
	final DiagramBuilder builder;

	SelectionHighlighter(DiagramBuilder builder, Map highlights) {
		this.builder = builder;
		this.highlights = highlights;
	}

	@Override
	public void diagramUIModelRenamed(IDiagramUIModel eventsrc) {
		// IGNORE
	}

	@Override
	public void diagramUIModelPropertyChanged(IDiagramUIModel eventsrc, String propName, Object oldValue,
			Object newValue) {
		// IGNORE
	}

	@Override
	public void diagramUIModelLoaded(IDiagramUIModel arg0) {
		// IGNORE
	}

	@Override
	public void diagramElementRemoved(IDiagramUIModel model, IDiagramElement element) {
		// IGNORE
	}

	@Override
	public void diagramElementAdded(IDiagramUIModel arg0, IDiagramElement arg1) {
		// IGNORE
	}

	/**
	 * Resetting before applying clears outlines left by the previous selection. A shape listed
	 * under several nodes is reset once per list. Selected elements without an entry, such as
	 * connectors, change nothing.
	 */
	@Override
	public void selectionChanged(IDiagramUIModel diagram) {
		final IDiagramElement[] selected = diagram.getSelectedDiagramElement();
		for (final Iterator it = highlights.values().iterator(); it.hasNext();)
			for (final IShapeUIModel shape : (IShapeUIModel[]) it.next()) {
				shape.getLineModel().setColor(Color.black);
				shape.getLineModel().setWeight(1.0f);
			}
		if (selected != null)
			for (final IDiagramElement element : selected) {
				final IShapeUIModel[] highlight = (IShapeUIModel[]) highlights.get(element.getId());
				if (highlight != null) {
					for (final IShapeUIModel shape : highlight) {
						shape.getLineModel().setColor(Color.pink);
						shape.getLineModel().setWeight(4.0f);
					}
				}
			}
	}
}
