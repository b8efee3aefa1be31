package app.ui;

import java.util.EventObject;

/**
 * A change of a canvas; the source is the canvas.
 */
public class CanvasEvent extends EventObject {
    /**
     * The canvas is the event's source; getSource returns it as an Object.
     */
    public CanvasEvent(DiagramCanvas canvas) {
        super(canvas);
    }
}
