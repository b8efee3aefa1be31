package app.ui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that draws the elements put on its canvas.
 */
public class PaintPanel extends JPanel {

    final Canvas canvas = new Canvas();

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Elements are drawn over the background, in the order they were added.
        canvas.paintAll((Graphics2D) g);
    }

    /**
     * The elements to draw, in order.
     */
    class Canvas {

        private final List elements = new ArrayList();

        void clear() {
            elements.clear();
            // Repaints so the removed elements disappear from the screen.
            repaint();
        }

        /**
         * Adds the element and draws it on g, or, with no g, at the panel's next repaint.
         */
        void paint(Graphics2D g, PaintElement element) {
            // Kept even when drawn at once, so every later repaint draws it again.
            elements.add(element);
            if (g != null) {
                element.paint(g);
            } else {
                repaint();
            }
        }

        void paintAll(Graphics2D g) {
            for (int i = 0; i < elements.size(); i++) {
                ((PaintElement) elements.get(i)).paint(g);
            }
        }
    }
}
