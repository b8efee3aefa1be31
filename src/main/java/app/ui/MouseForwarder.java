/*
 * Mouse listener that relays every button, enter, exit and motion event from a source component to
 * a target. Each event is re-expressed in the target's coordinates and then dispatched to it.
 * Wheel events are not overridden here and so are not relayed.
 */
package app.ui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class MouseForwarder extends MouseAdapter {
	MouseForwarder(Component source_, Component target_) {
		source = source_;
		target = target_;
	}
	public void mouseClicked(MouseEvent e) {
		forwardEvent(e);
	}
	public void mouseDragged(MouseEvent e) {
		forwardEvent(e);
	}
	public void mouseEntered(MouseEvent e) {
		forwardEvent(e);
	}
	public void mouseExited(MouseEvent e) {
		forwardEvent(e);
	}
	public void mouseMoved(MouseEvent e) {
		forwardEvent(e);
	}
	public void mousePressed(MouseEvent e) {
		forwardEvent(e);
	}
	public void mouseReleased(MouseEvent e) {
		forwardEvent(e);
	}
	protected void forwardEvent(MouseEvent e) {
		// convertMouseEvent builds a new event whose point is translated from source to target
		// coordinates and whose source is the target, so the target's listeners see positions
		// relative to themselves.
		MouseEvent me = SwingUtilities.convertMouseEvent(source, e, target);
		target.dispatchEvent(me);
	}
	
    final Component source;
    final Component target;
}
