package app.ui;

/**
 *	Shape model for SVG shapes.
 *
 */
public class SvgShapeModel extends BaseShapeModel {

    public SvgShapeModel() {
        // "SVGShape" is the type name this model passes to its superclass.
        super("SVGShape");
    }
}
