package app.ui;

/**
 * The model of a free shape on a diagram, known by its shape type.
 */
public class BaseShapeModel {

    private final String shapeType;

    /**
     * The shape type is final and fixed for the model's life.
     */
    public BaseShapeModel(String shapeType) {
        this.shapeType = shapeType;
    }

    public String getShapeType() {
        return shapeType;
    }
}
