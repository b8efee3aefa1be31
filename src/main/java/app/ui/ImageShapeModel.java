package app.ui;

/**
 * The model of a shape that shows an image.
 */
public class ImageShapeModel extends BaseShapeModel {

    public ImageShapeModel(String shapeType) {
        // The shape type is passed on unchanged.
        super(shapeType);
    }
}
