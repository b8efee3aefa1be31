package app.ui;

/**
 * SVG Shape view
 *
 */
public class SvgShapeView extends SvgBaseView {

    /**
     *	View ctor
     *  @param vc context
     *  @param model model
     */
    public SvgShapeView(ViewContext vc, SvgShapeModel model) {
        // Adds nothing to the inherited behaviour; it only ties the view to an SvgShapeModel.
        super(vc, model);
    }
}
