package app.ui;

/**
 *	Shape model for screen captures.
 *
 */
public class ScreenCaptureModel extends ImageShapeModel {

    public ScreenCaptureModel() {
        // "ScreenCapture" is the type name passed to the image model superclass.
        super("ScreenCapture");
    }

}
