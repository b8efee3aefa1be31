package com.vp.plugin.diagram;

import java.awt.Color;
import java.awt.Rectangle;

/**
 * A shape of a diagram as plug-ins see it: bounds, outline and fill, and the request to size it
 * to its caption when the diagram is opened.
 */
public class PluginShape extends PluginDiagramElement implements IShapeUIModel {
    private boolean requestFitSize;

    private final Outline line = new Outline();

    private final Fill fill = new Fill();

    PluginShape(app.ui.Document2 shape) {
        super(shape);
    }

    public void setBounds(int x, int y, int width, int height) {
        // Takes effect at once, not at load.
        getShape().setLayout(new Rectangle(x, y, width, height));
    }

    public void setRequestFitSize(boolean request) {
        requestFitSize = request;
    }

    public ILineModel getLineModel() {
        return line;
    }

    public IFillModel getFillColor() {
        return fill;
    }

    /**
     * After the caption request, a fit-size request makes the shape wide enough for its caption
     * (7 pixels a character and 10 each side) and 40 pixels high, at its place.
     */
    void applyRequests() {
        // Caption first, so the width below is measured on the reset caption.
        super.applyRequests();
        if (requestFitSize) {
            String caption = getShape().getCaption();
            // Never narrower than 80: "Approve" (7 chars) gives 7×7+20 = 69, so 80; 12 chars give
            // 104. A null caption counts as 0 chars.
            int width = Math.max(80, (caption == null ? 0 : caption.length()) * 7 + 20);
            // The top-left corner stays where it was; only the size changes.
            getShape().setLayout(new Rectangle(getX(), getY(), width, 40));
            // Cleared so it runs once per request.
            requestFitSize = false;
        }
    }

    /**
     * The outline: black and 1 wide until set.
     */
    private static class Outline implements ILineModel {
        Color color = Color.black;

        float weight = 1.0f;

        public void setColor(Color color) {
            this.color = color;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }
    }

    private static class Fill implements IFillModel {
        /**
         * Starts at 0, fully opaque.
         */
        int transparency;

        public void setTransparency(int transparency) {
            this.transparency = transparency;
        }
    }
}
