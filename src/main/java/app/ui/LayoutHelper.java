package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Adds components to GridBagLayout containers at a column and row, with the insets last set
 * (none after resetInsets).
 */
public class LayoutHelper {
	/**
	 * Static and shared: the insets apply to every later add, in any container, until they are
	 * changed.
	 */
	private static Insets insets = new Insets(0, 0, 0, 0);

	public static void setInsets(int top, int left, int bottom, int right) {
		insets = new Insets(top, left, bottom, right);
	}

	public static void resetInsets() {
		setInsets(0, 0, 0, 0);
	}

	/**
	 * Adds the component at its preferred size.
	 */
	public static void add(Container parent, Component comp, int x, int y) {
		addFilled(parent, comp, x, y, false, false);
	}

	/**
	 * Adds the component stretched across the spare width (fillX) and height (fillY).
	 */
	public static void addFilled(Container parent, Component comp, int x, int y, boolean fillX,
			boolean fillY) {
		// The axes that are filled pick the fill; for example, fillX alone gives HORIZONTAL.
		int fill = fillX ? (fillY ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL)
				: (fillY ? GridBagConstraints.VERTICAL : GridBagConstraints.NONE);
		// A weight of 1.0 on a filled axis claims the spare space. Each constraint gets its own
		// copy of the insets.
		parent.add(comp, new GridBagConstraints(x, y, 1, 1, fillX ? 1.0 : 0.0, fillY ? 1.0 : 0.0,
				GridBagConstraints.CENTER, fill, (Insets) insets.clone(), 0, 0));
	}
}
