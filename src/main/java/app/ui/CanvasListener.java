package app.ui;

/**
 * Hears that a canvas changed, such as its scale.
 */
public abstract class CanvasListener {
    /**
     * This is an abstract class, not an interface, so a listener extends it and can extend nothing
     * else.
     */
    public abstract void canvasChanged(CanvasEvent e);
}
