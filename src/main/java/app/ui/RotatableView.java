package app.ui;

/**
 * A view that can be turned in steps of 90 degrees.
 */
public interface RotatableView {

    /**
     * The current rotation of the view, which turns in 90-degree steps.
     */
    public int getRotation();
}
