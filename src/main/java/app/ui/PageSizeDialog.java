package app.ui;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Page Size: the width and height of the report's printable area, in points.
 */
public class PageSizeDialog extends ReportDialog {

	private final ReportInfo info;
	private final JSpinner width;
	private final JSpinner height;
	private boolean changed;

	public PageSizeDialog(ReportInfo info, Project project, DiagramController controller) {
		this.info = info;
		PageLayout layout = info.getLayout();
		// Each spinner starts at the current size and accepts 50 to 5000 points in steps of 1; a
		// starting value outside that range makes the model constructor throw.
		width = new JSpinner(new SpinnerNumberModel(layout.getWidth(), 50, 5000, 1));
		height = new JSpinner(new SpinnerNumberModel(layout.getHeight(), 50, 5000, 1));
		setLayout(new GridLayout(2, 2));
		add(new JLabel(Messages.get().text("Width:")));
		add(width);
		add(new JLabel(Messages.get().text("Height:")));
		add(height);
	}

	public String getTitle() {
		return "Page Size";
	}

	public void setEditable(boolean editable) {
		width.setEnabled(editable);
		height.setEnabled(editable);
	}

	protected void apply() {
		PageLayout layout = info.getLayout();
		double w = ((Number) width.getValue()).doubleValue();
		double h = ((Number) height.getValue()).doubleValue();
		// Compared before the layout is written, so isChanged tells whether this apply altered
		// either size.
		changed = w != layout.getWidth() || h != layout.getHeight();
		layout.setWidth(w);
		layout.setHeight(h);
	}

	public boolean isChanged() {
		return changed;
	}
}
