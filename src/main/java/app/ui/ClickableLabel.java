/*
 * A JLabel that acts as a link: it shows a hand cursor, draws an underline across its full width,
 * and passes each mouse click to onClicked. Every constructor passes its arguments to the JLabel
 * constructor and then calls initialize. Subclasses override onClicked to react to clicks.
 */
package app.ui;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;

public class ClickableLabel extends JLabel {
	public ClickableLabel() {
		super();
		initialize();
    }
	public ClickableLabel(Icon icon, int horizontalAlignment) {
		super(icon, horizontalAlignment);
		initialize();
    }
	public ClickableLabel(Icon image) {
		super(image);
		initialize();
    }
	public ClickableLabel(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
		initialize();
    }
	public ClickableLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
		initialize();
    }
	public ClickableLabel(String text) {
		super(text);
		initialize();
    }
	/**
	 * Runs once per instance, so each label gets exactly one click listener, and that listener
	 * calls back into onClicked.
	 */
	private void initialize() {
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new LabelClickListener(this));
	}
	/**
	 * Does nothing by default, so clicking a plain ClickableLabel has no effect beyond the cursor
	 * change.
	 */
	protected void onClicked(MouseEvent e) {}
    protected void paintComponent(Graphics g) {
    	super.paintComponent(g);
    	// Puts the underline one pixel below the text baseline. It spans the whole component width
    	// rather than only the text, and a label with no baseline (negative value) draws it at or
    	// above the top edge.
    	int h = getBaseline(getWidth(), getHeight()) + 1;
    	g.setColor(getForeground());
    	g.drawLine(0, h, getWidth(), h);
    }
}
