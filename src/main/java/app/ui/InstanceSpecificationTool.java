/*
 * Defines the tool that creates instance specification figures. It sets the renderer, an 80 by 40
 * default size, padding of 12, a non-editable LabelFigure label and the listener class, and it
 * builds an InstanceSpecificationPresentation for each diagram element.
 */
package app.ui;

import java.awt.Dimension;

/**
 * Tool used for creating InstanceSpecification diagram elements.
 */
public class InstanceSpecificationTool extends ElementTool {
    public InstanceSpecificationTool() {
        super("InstanceSpecification");
        setRenderer(new InstanceSpecificationRenderer(this));
        setDefaultSize(new Dimension(80, 40));
        setPadding(12);
        setHasLabel(true);
        setLabelClassName(LabelFigure.class.getName());
        setEditable(false);
        setListenerClassName(InstanceSpecificationListener.class.getName());
    }

    @Override
    public ModelElement2 createPresentation(final DiagramElement de) {
        return new InstanceSpecificationPresentation((PresentationElement) de, this);
    }
}
