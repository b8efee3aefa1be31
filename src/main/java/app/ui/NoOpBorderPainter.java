/*
 * Overrides paintBorder with an empty body, so calls to it draw nothing.
 */
package app.ui;

public class NoOpBorderPainter extends AbstractEditHandler {

	@Override
	protected void paintBorder(PaintContext paintContext, PaintBounds paintBounds, BorderStyle borderStyle) {
		
	}

}
