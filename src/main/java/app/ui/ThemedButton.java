/*
 * A JButton with the same five constructors whose paintBorder does nothing, so no border is drawn
 * whatever border is set; getUIClassID returns "ButtonUI" for delegate lookup.
 */
package app.ui;

import java.awt.Graphics;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class ThemedButton extends JButton {
	private static final long serialVersionUID = -7252794214723095349L;
	
	public ThemedButton() {
		super();
	}
	public ThemedButton(Action action) {
		super(action);
	}
	public ThemedButton(Icon icon) {
		super(icon);
	}
	public ThemedButton(String text, Icon icon) {
		super(text, icon);
	}
	public ThemedButton(String text) {
		super(text);
	}
	public String getUIClassID() {
		return "ButtonUI";
	}
	protected void paintBorder(Graphics g) {
	}
}
