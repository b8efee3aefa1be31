/*
 * Runnable that redraws the owner panel's canvas. It clears the canvas, then paints each given
 * element in array order, passing null as the first argument.
 */
package app.ui;

class ElementPaintTask implements Runnable {
    private PaintElement[] elements;
    final PaintPanel owner;

    ElementPaintTask(PaintPanel owner, PaintElement[] elements) {
        this.owner = owner;
        this.elements = elements;
    }

    public void run() {
        // The canvas is cleared first, so an empty array leaves it blank.
        owner.canvas.clear();

        int len = elements.length;

        if (len > 0) {
            for (int i = 0; i < len; i++) {
                PaintElement element = elements[i];
                owner.canvas.paint(null, element);
            }
        }
    }
}
